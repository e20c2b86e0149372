/*
 * Gives typed access to the views of screen_destination_suggestion_new: a ConstraintLayout root
 * with a progress bar, accept and cancel buttons, a bottom ConstraintLayout, texts and images.
 * Both inflate overloads create the tree and pass the root to bind, which resolves all nine
 * children in a fixed order. The first child not found ends binding with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of screen_destination_suggestion_new. Its ids and types match
 * ScreenDraneRelBinding, so both bindings must keep their layouts in step.
 */
public final class ScreenDraneRelNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The upper-case start mirrors the id name used in bind; both must change together.
   */
  public final ProgressBar DraneRelCircularProgressbar;

  public final MaterialButton draneRelAcceptButton;

  /**
   * A nested ConstraintLayout, a separate view from rootView.
   */
  public final ConstraintLayout draneRelBottomView;

  public final MaterialButton draneRelCancelButton;

  public final TextView draneRelDescriptionTextView;

  public final ImageView draneRelIconImageView;

  public final ImageView draneRelPin;

  public final ImageView draneRelTimerBackgroundImageView;

  public final TextView draneRelTitleTextView;

  /**
   * Assigns the views without checks; bind reaches this only after every lookup has returned a
   * view.
   */
  public ScreenDraneRelNewBinding(ConstraintLayout rootView,
      ProgressBar DraneRelCircularProgressbar,
      MaterialButton draneRelAcceptButton,
      ConstraintLayout draneRelBottomView,
      MaterialButton draneRelCancelButton,
      TextView draneRelDescriptionTextView,
      ImageView draneRelIconImageView,
      ImageView draneRelPin,
      ImageView draneRelTimerBackgroundImageView,
      TextView draneRelTitleTextView) {
    this.rootView = rootView;
    this.DraneRelCircularProgressbar = DraneRelCircularProgressbar;
    this.draneRelAcceptButton = draneRelAcceptButton;
    this.draneRelBottomView = draneRelBottomView;
    this.draneRelCancelButton = draneRelCancelButton;
    this.draneRelDescriptionTextView = draneRelDescriptionTextView;
    this.draneRelIconImageView = draneRelIconImageView;
    this.draneRelPin = draneRelPin;
    this.draneRelTimerBackgroundImageView = draneRelTimerBackgroundImageView;
    this.draneRelTitleTextView = draneRelTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout_ attributes are not applied; the caller supplies
   * layout params when attaching.
   */
  public static ScreenDraneRelNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenDraneRelNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns this layout's root, not the parent, which is the view
    // bind expects.
    View root = inflater.inflate(Layout.screen_destination_suggestion_new, parent, false);
    // A null parent here throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from screen_destination_suggestion_new; the root must be a
   * ConstraintLayout for the final cast.
   */
  public static ScreenDraneRelNewBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing view reports its own id.
    int id;
    // Only the first missing child is reported; if the accept and cancel buttons are both absent,
    // the message names draneRelAcceptButton.
    missingId: {
      id = ResourceIds.DraneRelCircularProgressbar;
      ProgressBar DraneRelCircularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (DraneRelCircularProgressbar == null) {
        break missingId;
      }

      id = ResourceIds.draneRelAcceptButton;
      MaterialButton draneRelAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (draneRelAcceptButton == null) {
        break missingId;
      }

      id = ResourceIds.draneRelBottomView;
      ConstraintLayout draneRelBottomView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelBottomView == null) {
        break missingId;
      }

      id = ResourceIds.draneRelCancelButton;
      MaterialButton draneRelCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (draneRelCancelButton == null) {
        break missingId;
      }

      id = ResourceIds.draneRelDescriptionTextView;
      TextView draneRelDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelDescriptionTextView == null) {
        break missingId;
      }

      id = ResourceIds.draneRelIconImageView;
      ImageView draneRelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelIconImageView == null) {
        break missingId;
      }

      id = ResourceIds.draneRelPin;
      ImageView draneRelPin = ViewBindings.findChildViewById(rootView, id);
      if (draneRelPin == null) {
        break missingId;
      }

      id = ResourceIds.draneRelTimerBackgroundImageView;
      ImageView draneRelTimerBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelTimerBackgroundImageView == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported only when every other child is present.
      id = ResourceIds.draneRelTitleTextView;
      TextView draneRelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelTitleTextView == null) {
        break missingId;
      }

      // All nine children are non-null at this point.
      return new ScreenDraneRelNewBinding((ConstraintLayout) rootView,
          DraneRelCircularProgressbar, draneRelAcceptButton,
          draneRelBottomView, draneRelCancelButton,
          draneRelDescriptionTextView, draneRelIconImageView,
          draneRelPin, draneRelTimerBackgroundImageView,
          draneRelTitleTextView);
    }
    // The id held at the break becomes a package:type/entry name in the message; getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
