/*
 * Binds the views of the map pin layout to typed fields so callers reach them without repeated
 * lookups. Callers either inflate the layout, which then calls bind on the new root, or call bind
 * on a view already inflated. bind looks up each of the eight children by id in a fixed order and
 * builds the binding only once all of them are found. The first lookup that returns null stops the
 * search and throws, naming that id's resource name.
 */
package app.ui.binding4;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.LayoutRes;
import app.resources3.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapPinBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to ConstraintLayout after all lookups succeed, so binding a
   * root of any other type fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView centerIcon;

  public final ConstraintLayout pin;

  public final AppCompatImageView pinBottomIcon;

  public final AppCompatImageView pinIcon;

  public final ImageView pinImageViewBottomShadow;

  public final View pinLocationView;

  public final ImageView pinShadowCenterView;

  public final MaterialTextView pinText;

  /**
   * Stores the views as given with no null checks; bind is the path that guarantees each one was
   * found.
   */
  public MapPinBinding(ConstraintLayout rootView, AppCompatImageView centerIcon,
      ConstraintLayout pin, AppCompatImageView pinBottomIcon, AppCompatImageView pinIcon,
      ImageView pinImageViewBottomShadow, View pinLocationView, ImageView pinShadowCenterView,
      MaterialTextView pinText) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.pin = pin;
    this.pinBottomIcon = pinBottomIcon;
    this.pinIcon = pinIcon;
    this.pinImageViewBottomShadow = pinImageViewBottomShadow;
    this.pinLocationView = pinLocationView;
    this.pinShadowCenterView = pinShadowCenterView;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while leaving the add to
    // the next step, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(LayoutRes.layout_map_pin_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static MapPinBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.centerIcon;
      AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = ViewIds.pin;
      ConstraintLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = ViewIds.pinBottomIcon;
      AppCompatImageView pinBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinBottomIcon == null) {
        break missingId;
      }

      id = ViewIds.pinIcon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = ViewIds.pin_image_view_bottom_shadow;
      ImageView pinImageViewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (pinImageViewBottomShadow == null) {
        break missingId;
      }

      id = ViewIds.pin_location_view;
      View pinLocationView = ViewBindings.findChildViewById(rootView, id);
      if (pinLocationView == null) {
        break missingId;
      }

      id = ViewIds.pin_shadow_center_view;
      ImageView pinShadowCenterView = ViewBindings.findChildViewById(rootView, id);
      if (pinShadowCenterView == null) {
        break missingId;
      }

      id = ViewIds.pinText;
      MaterialTextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      return new MapPinBinding((ConstraintLayout) rootView, centerIcon, pin, pinBottomIcon, pinIcon,
          pinImageViewBottomShadow, pinLocationView, pinShadowCenterView, pinText);
    }
    // Reached only through a break, so id is the first view that was not found; with centerIcon
    // present and pin absent, the message names the pin id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
