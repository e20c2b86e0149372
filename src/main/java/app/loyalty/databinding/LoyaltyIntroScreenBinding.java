/*
 * Binds the loyalty intro screen layout, giving typed access to its primary button, close and main
 * images, and two text views. inflate creates the tree and hands the root to bind. bind looks up
 * the five children by id in the order the fields are declared and builds the instance only when
 * all of them exist. A missing child ends bind with a NullPointerException whose message carries
 * that child's resource name.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;
import taxi.tap30.core.ui.PrimaryButton;

public final class LoyaltyIntroScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton loyaltyIntroButton;

  @NonNull
  public final ImageView loyaltyIntroCloseImageView;

  @NonNull
  public final ImageView loyaltyIntroImageView;

  @NonNull
  public final TextView loyaltyIntroTextView;

  @NonNull
  public final TextView loyaltyIntroTitleTextView;

  /**
   * Assigns the references without checking them; only bind verifies that they came from the
   * layout.
   */
  public LoyaltyIntroScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton loyaltyIntroButton, @NonNull ImageView loyaltyIntroCloseImageView,
      @NonNull ImageView loyaltyIntroImageView, @NonNull TextView loyaltyIntroTextView,
      @NonNull TextView loyaltyIntroTitleTextView) {
    this.rootView = rootView;
    this.loyaltyIntroButton = loyaltyIntroButton;
    this.loyaltyIntroCloseImageView = loyaltyIntroCloseImageView;
    this.loyaltyIntroImageView = loyaltyIntroImageView;
    this.loyaltyIntroTextView = loyaltyIntroTextView;
    this.loyaltyIntroTitleTextView = loyaltyIntroTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching happens in the next step so that bind always
    // receives the layout root, not the parent.
    View root = inflater.inflate(LayoutIds.screen_intro_loyalty, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyIntroScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ViewIds.loyaltyIntroButton;
      // If the view under this id is not a PrimaryButton, the assignment throws ClassCastException
      // instead of reaching the null check.
      PrimaryButton loyaltyIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyIntroCloseImageView;
      ImageView loyaltyIntroCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroCloseImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyIntroImageView;
      ImageView loyaltyIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyIntroTextView;
      TextView loyaltyIntroTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyIntroTitleTextView;
      TextView loyaltyIntroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIntroTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all five lookups succeed.
      return new LoyaltyIntroScreenBinding((ConstraintLayout) rootView, loyaltyIntroButton,
          loyaltyIntroCloseImageView, loyaltyIntroImageView, loyaltyIntroTextView,
          loyaltyIntroTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
