/*
 * Builds a typed holder for the views of the adventure_detail_statusbar_done layout, with a
 * ConstraintLayout root. inflate creates the view tree and can attach it to a parent, then hands
 * the root to bind. bind looks up eight required children by id and either returns a binding that
 * holds all of them or throws naming the first one it could not find. Callers then reach each
 * child through a final field instead of calling findViewById themselves.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import taxi.tapsi.passenger.R;

public final class AdventureDetailStatusbarDoneBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object that was passed to bind, so getRoot returns the top of the inflated tree. The cast
   * in bind fails with ClassCastException if the layout's root is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adventureStatusIcon;

  @NonNull
  public final TextView adventureStatusRewardAction;

  @NonNull
  public final AppCompatButton adventureStatusRewardButton;

  @NonNull
  public final RelativeLayout adventureStatusRewardButtonContainer;

  @NonNull
  public final ImageView adventureStatusRewardIcon;

  @NonNull
  public final TextView adventureStatusRewardText;

  @NonNull
  public final View adventureStatusSeparator;

  @NonNull
  public final TextView adventureStatusText;

  /**
   * Stores the references as given and checks nothing. bind is the path that guarantees every
   * argument is a real, non-null child of the root.
   */
  public AdventureDetailStatusbarDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adventureStatusIcon, @NonNull TextView adventureStatusRewardAction,
      @NonNull AppCompatButton adventureStatusRewardButton,
      @NonNull RelativeLayout adventureStatusRewardButtonContainer,
      @NonNull ImageView adventureStatusRewardIcon, @NonNull TextView adventureStatusRewardText,
      @NonNull View adventureStatusSeparator, @NonNull TextView adventureStatusText) {
    this.rootView = rootView;
    this.adventureStatusIcon = adventureStatusIcon;
    this.adventureStatusRewardAction = adventureStatusRewardAction;
    this.adventureStatusRewardButton = adventureStatusRewardButton;
    this.adventureStatusRewardButtonContainer = adventureStatusRewardButtonContainer;
    this.adventureStatusRewardIcon = adventureStatusRewardIcon;
    this.adventureStatusRewardText = adventureStatusRewardText;
    this.adventureStatusSeparator = adventureStatusSeparator;
    this.adventureStatusText = adventureStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureDetailStatusbarDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout's root params are not resolved against any
    // container and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureDetailStatusbarDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing the
    // parent still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.adventure_detail_statusbar_done, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with the single-argument overload this branch
      // is never taken.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureDetailStatusbarDoneBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block. Success ends in the return inside the
    // block, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.adventure_status_icon;
      ImageView adventureStatusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusIcon == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_action;
      TextView adventureStatusRewardAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardAction == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_button;
      AppCompatButton adventureStatusRewardButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardButton == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_button_container;
      RelativeLayout adventureStatusRewardButtonContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardButtonContainer == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_icon;
      ImageView adventureStatusRewardIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardIcon == null) {
        break missingId;
      }

      id = R.id.adventure_status_reward_text;
      TextView adventureStatusRewardText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusRewardText == null) {
        break missingId;
      }

      id = R.id.adventure_status_separator;
      View adventureStatusSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusSeparator == null) {
        break missingId;
      }

      id = R.id.adventure_status_text;
      TextView adventureStatusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new AdventureDetailStatusbarDoneBinding((ConstraintLayout) rootView,
          adventureStatusIcon, adventureStatusRewardAction, adventureStatusRewardButton,
          adventureStatusRewardButtonContainer, adventureStatusRewardIcon, adventureStatusRewardText,
          adventureStatusSeparator, adventureStatusText);
    }
    // Turns the numeric id into its resource name, for example package:id/adventure_status_text
    // when the last lookup failed, so the exception names the missing view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
