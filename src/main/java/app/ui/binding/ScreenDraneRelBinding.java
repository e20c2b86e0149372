/*
 * Gives typed access to the ten views of the screen_destination_suggestion layout, with a
 * ConstraintLayout root. Inflating creates the tree and bind resolves each child by id before the
 * constructor stores them. The first child not found aborts binding with a NullPointerException
 * naming its resource id, so a caller never gets a partly filled binding.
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
 * Holds the views of the screen_destination_suggestion layout. Its fields and lookups match
 * ScreenDraneRelNewBinding, so a change to one layout's ids likely needs the same
 * change in the other.
 */
public final class ScreenDraneRelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Starts with an upper-case letter because the name follows the id
   * ResourceIds.DraneRelCircularProgressbar exactly; renaming one without the other breaks bind.
   */
  public final ProgressBar DraneRelCircularProgressbar;

  public final MaterialButton draneRelAcceptButton;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView though of the same type.
   */
  public final ConstraintLayout draneRelBottomView;

  public final MaterialButton draneRelCancelButton;

  public final TextView draneRelDescriptionTextView;

  public final ImageView draneRelIconImageView;

  public final ImageView draneRelPin;

  public final ImageView draneRelTimerBackgroundImageView;

  public final TextView draneRelTitleTextView;

  /**
   * Stores the views without checks; bind is the only shown caller, and it passes the views only
   * after every lookup has found one.
   */
  public ScreenDraneRelBinding(ConstraintLayout rootView,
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
   * Inflates with no parent, so the root's layout_ attributes are not applied until the caller
   * adds it with its own params.
   */
  public static ScreenDraneRelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenDraneRelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflate returns the layout's own root, which
    // bind must receive.
    View root = inflater.inflate(Layout.screen_destination_suggestion, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the return throws ClassCastException after
   * all lookups succeed.
   */
  public static ScreenDraneRelBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing view reports its own id.
    int id;
    // Lookups follow the constructor's parameter order; with both the pin and the title missing,
    // the message names draneRelPin, since the block is left there.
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

      // The timer background image is required like every other child; there is no optional view
      // in this layout.
      id = ResourceIds.draneRelTimerBackgroundImageView;
      ImageView draneRelTimerBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelTimerBackgroundImageView == null) {
        break missingId;
      }

      id = ResourceIds.draneRelTitleTextView;
      TextView draneRelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (draneRelTitleTextView == null) {
        break missingId;
      }

      // Every one of the ten references here has been checked non-null.
      return new ScreenDraneRelBinding((ConstraintLayout) rootView,
          DraneRelCircularProgressbar, draneRelAcceptButton,
          draneRelBottomView, draneRelCancelButton,
          draneRelDescriptionTextView, draneRelIconImageView,
          draneRelPin, draneRelTimerBackgroundImageView,
          draneRelTitleTextView);
    }
    // getResourceName yields the id's package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
