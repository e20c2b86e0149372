/*
 * Binds the content_in_ride_bottom_sheet layout, a LinearLayout root holding lists, buttons,
 * containers and two included sections. inflate creates the tree and passes its root to bind. bind
 * resolves every field in a fixed order and builds the object only when all of them are present;
 * otherwise it throws, naming the first missing id. Two included sections, driverInfo and price,
 * are held as nested bindings rather than raw views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passenger.R;

public final class GallaRoBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the section under R.id.driverInfo. It is created inside bind right after
   * that view is found.
   */
  @NonNull
  public final ContentDriverInfoBinding driverInfo;

  @NonNull
  public final LinearLayout gallaRoBottomSheetContainer;

  @NonNull
  public final FrameLayout gallaRoCyroRioSection;

  @NonNull
  public final RecyclerView gallaRoLineInfoList;

  @NonNull
  public final RecyclerView gallaRoNewsList;

  @NonNull
  public final MaterialButton gallaRoSafetyButton;

  @NonNull
  public final FrameLayout gallaRoSafetyContainer;

  @NonNull
  public final MaterialButton gallaRoSafetyV2Button;

  @NonNull
  public final FrameLayout gallaRoSafetyV2Container;

  @NonNull
  public final TextView newsTitle;

  /**
   * Nested binding for the section under R.id.price. It is the last lookup bind performs, so it is
   * reported only when every earlier view exists.
   */
  @NonNull
  public final GallaRoPriceBinding price;

  /**
   * Stores the arguments unchecked. rootView and gallaRoBottomSheetContainer are expected to be the
   * same root view, as bind passes them.
   */
  public GallaRoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ContentDriverInfoBinding driverInfo,
      @NonNull LinearLayout gallaRoBottomSheetContainer,
      @NonNull FrameLayout gallaRoCyroRioSection, @NonNull RecyclerView gallaRoLineInfoList,
      @NonNull RecyclerView gallaRoNewsList, @NonNull MaterialButton gallaRoSafetyButton,
      @NonNull FrameLayout gallaRoSafetyContainer, @NonNull MaterialButton gallaRoSafetyV2Button,
      @NonNull FrameLayout gallaRoSafetyV2Container, @NonNull TextView newsTitle,
      @NonNull GallaRoPriceBinding price) {
    this.rootView = rootView;
    this.driverInfo = driverInfo;
    this.gallaRoBottomSheetContainer = gallaRoBottomSheetContainer;
    this.gallaRoCyroRioSection = gallaRoCyroRioSection;
    this.gallaRoLineInfoList = gallaRoLineInfoList;
    this.gallaRoNewsList = gallaRoNewsList;
    this.gallaRoSafetyButton = gallaRoSafetyButton;
    this.gallaRoSafetyContainer = gallaRoSafetyContainer;
    this.gallaRoSafetyV2Button = gallaRoSafetyV2Button;
    this.gallaRoSafetyV2Container = gallaRoSafetyV2Container;
    this.newsTitle = newsTitle;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallaRoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaRoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and never the
    // parent. Attaching is done by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_in_ride_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaRoBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block; the return inside is reachable
    // only when all lookups succeed.
    missingId: {
      id = R.id.driverInfo;
      View driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the driver-info section surfaces
      // even when later views are also missing.
      ContentDriverInfoBinding binding_driverInfo = ContentDriverInfoBinding.bind(driverInfo);

      // The container field is the root itself and needs no search. id still holds
      // R.id.driverInfo, but no break follows this cast. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout gallaRoBottomSheetContainer = (LinearLayout) rootView;

      id = R.id.gallaRoCyroRioSection;
      FrameLayout gallaRoCyroRioSection = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoCyroRioSection == null) {
        break missingId;
      }

      id = R.id.gallaRoLineInfoList;
      RecyclerView gallaRoLineInfoList = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoLineInfoList == null) {
        break missingId;
      }

      id = R.id.gallaRoNewsList;
      RecyclerView gallaRoNewsList = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoNewsList == null) {
        break missingId;
      }

      id = R.id.gallaRoSafetyButton;
      MaterialButton gallaRoSafetyButton = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoSafetyButton == null) {
        break missingId;
      }

      id = R.id.gallaRoSafetyContainer;
      FrameLayout gallaRoSafetyContainer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoSafetyContainer == null) {
        break missingId;
      }

      id = R.id.gallaRoSafetyV2Button;
      MaterialButton gallaRoSafetyV2Button = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoSafetyV2Button == null) {
        break missingId;
      }

      id = R.id.gallaRoSafetyV2Container;
      FrameLayout gallaRoSafetyV2Container = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoSafetyV2Container == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      GallaRoPriceBinding binding_price = GallaRoPriceBinding.bind(price);

      return new GallaRoBottomSheetBinding((LinearLayout) rootView, binding_driverInfo,
          gallaRoBottomSheetContainer, gallaRoCyroRioSection, gallaRoLineInfoList, gallaRoNewsList,
          gallaRoSafetyButton, gallaRoSafetyContainer, gallaRoSafetyV2Button, gallaRoSafetyV2Container,
          newsTitle, binding_price);
    }
    // id holds the lookup that failed, for example R.id.gallaRoNewsList when that list is absent.
    // The message then ends with id/gallaRoNewsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
