/*
 * Inflates the screen_prebook_finding_driver layout, or wraps one that is already inflated, and
 * exposes its ConstraintLayout root and seventeen required children as final fields: text views,
 * images, containers, a progress bar, a constraint Group and a SecondaryButton. Creation always
 * ends in bind, which resolves each child id in a fixed order and builds the binding only when all
 * of them are found. Otherwise it throws with the resource name of the first id that failed, so no
 * partly filled instance is ever created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SecondaryButton;

import app.res.Layout;
import app.res.ResourceIds;

/**
 * All fields are final and assigned once; the class holds no other state and adds no behavior
 * beyond handing out the views.
 */
public final class PrebookBrateNorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressTimeArea;

  @NonNull
  public final TextView approximatelyPrice;

  @NonNull
  public final TextView approximatelyTitleTextView;

  @NonNull
  public final SecondaryButton cancelRideButton;

  @NonNull
  public final ConstraintLayout contentArea;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility or elevation set on it is applied to
   * each view it references, so changing it affects several views at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView destinationAddressTextView;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final View fadeArea;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView originAddressTextView;

  @NonNull
  public final ImageView originImageView;

  @NonNull
  public final TextView reminderRideDescription;

  @NonNull
  public final TextView rideDateTimeTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View verticalStrokeView;

  @NonNull
  public final View view4;

  /**
   * The constructor checks nothing, so a direct caller takes on the guarantee that bind normally
   * provides: each argument is non-null and comes from the same layout.
   */
  public PrebookBrateNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressTimeArea, @NonNull TextView approximatelyPrice,
      @NonNull TextView approximatelyTitleTextView, @NonNull SecondaryButton cancelRideButton,
      @NonNull ConstraintLayout contentArea, @NonNull Group contentGroup,
      @NonNull TextView destinationAddressTextView, @NonNull ImageView destinationImageView,
      @NonNull View fadeArea, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView originAddressTextView, @NonNull ImageView originImageView,
      @NonNull TextView reminderRideDescription, @NonNull TextView rideDateTimeTextView,
      @NonNull TextView title, @NonNull View verticalStrokeView, @NonNull View view4) {
    this.rootView = rootView;
    this.addressTimeArea = addressTimeArea;
    this.approximatelyPrice = approximatelyPrice;
    this.approximatelyTitleTextView = approximatelyTitleTextView;
    this.cancelRideButton = cancelRideButton;
    this.contentArea = contentArea;
    this.contentGroup = contentGroup;
    this.destinationAddressTextView = destinationAddressTextView;
    this.destinationImageView = destinationImageView;
    this.fadeArea = fadeArea;
    this.loadingProgressBar = loadingProgressBar;
    this.originAddressTextView = originAddressTextView;
    this.originImageView = originImageView;
    this.reminderRideDescription = reminderRideDescription;
    this.rideDateTimeTextView = rideDateTimeTextView;
    this.title = title;
    this.verticalStrokeView = verticalStrokeView;
    this.view4 = view4;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrebookBrateNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the result's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrebookBrateNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root itself rather than parent;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(Layout.screen_prebook_finding_driver, parent, false);
    if (attachToParent) {
      // Manual attach; parent must not be null on this path, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrebookBrateNorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The label lets any failed lookup jump straight to the error code after the block. Because id
    // is reassigned before every lookup, its value there is always the id that came back null. For
    // example, it is ResourceIds.fadeArea when the first eight lookups succeed and the ninth does
    // not.
    missingId: {
      id = ResourceIds.addressTimeArea;
      ConstraintLayout addressTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (addressTimeArea == null) {
        break missingId;
      }

      id = ResourceIds.approximatelyPrice;
      TextView approximatelyPrice = ViewBindings.findChildViewById(rootView, id);
      if (approximatelyPrice == null) {
        break missingId;
      }

      id = ResourceIds.approximatelyTitleTextView;
      TextView approximatelyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (approximatelyTitleTextView == null) {
        break missingId;
      }

      id = ResourceIds.cancelRideButton;
      // The found view is cast to SecondaryButton at this assignment, so a view of another class
      // with this id gives ClassCastException, not the missing-view message.
      SecondaryButton cancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideButton == null) {
        break missingId;
      }

      id = ResourceIds.contentArea;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = ResourceIds.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.destinationAddressTextView;
      TextView destinationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddressTextView == null) {
        break missingId;
      }

      id = ResourceIds.destinationImageView;
      ImageView destinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = ResourceIds.fadeArea;
      View fadeArea = ViewBindings.findChildViewById(rootView, id);
      if (fadeArea == null) {
        break missingId;
      }

      id = ResourceIds.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.originAddressTextView;
      TextView originAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (originAddressTextView == null) {
        break missingId;
      }

      id = ResourceIds.originImageView;
      ImageView originImageView = ViewBindings.findChildViewById(rootView, id);
      if (originImageView == null) {
        break missingId;
      }

      id = ResourceIds.reminderRideDescription;
      TextView reminderRideDescription = ViewBindings.findChildViewById(rootView, id);
      if (reminderRideDescription == null) {
        break missingId;
      }

      id = ResourceIds.rideDateTimeTextView;
      TextView rideDateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDateTimeTextView == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.verticalStrokeView;
      View verticalStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeView == null) {
        break missingId;
      }

      id = ResourceIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Only here is rootView cast to ConstraintLayout, after all children have been found; a root
      // of another type fails at this point with ClassCastException.
      return new PrebookBrateNorBinding((ConstraintLayout) rootView, addressTimeArea,
          approximatelyPrice, approximatelyTitleTextView, cancelRideButton, contentArea,
          contentGroup, destinationAddressTextView, destinationImageView, fadeArea,
          loadingProgressBar, originAddressTextView, originImageView, reminderRideDescription,
          rideDateTimeTextView, title, verticalStrokeView, view4);
    }
    // Reached only through a break; getResourceName maps the saved id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that name; no binding is returned
    // for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
