/*
 * Binds the screen_redeem tree, a ConstraintLayout root with thirteen required children: three
 * TextViews, a ConstraintLayout, a TextInputEditText with a TextInputLayout, a PrimaryButton, a
 * progress bar, a LinearLayout, an ImageView, a CardView and two plain Views. The inflate pair
 * creates the tree and passes its root to bind. bind resolves every child by id in alphabetical
 * order of field name. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. Fields are public and final and are
 * assigned only by the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for screen_redeem
 */
public final class RedeemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activeRewardText;

  @NonNull
  public final TextView activeRewardTitle;

  /**
   * A ConstraintLayout, not a button type; the lookup result is cast to this class on assignment.
   */
  @NonNull
  public final ConstraintLayout btnGoToRewards;

  @NonNull
  public final TextInputEditText enterRewardEditText;

  @NonNull
  public final TextInputLayout enterRewardInputLayout;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View redeemBottomView;

  @NonNull
  public final PrimaryButton redeemRewardButton;

  @NonNull
  public final MaterialProgressBar redeemRewardLoading;

  @NonNull
  public final TextView redeemSuccessful;

  @NonNull
  public final LinearLayout redeemSuccessfulLayout;

  @NonNull
  public final ImageView rewardArrow;

  @NonNull
  public final CardView rewardInputCard;

  @NonNull
  public final View rewardSeparator;

  /**
   * Takes the root plus all thirteen children in the same order bind resolves them. Swapping two
   * arguments of the same type, such as two TextViews, still compiles but binds the wrong views.
   */
  public RedeemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeRewardText,
      @NonNull TextView activeRewardTitle, @NonNull ConstraintLayout btnGoToRewards,
      @NonNull TextInputEditText enterRewardEditText,
      @NonNull TextInputLayout enterRewardInputLayout, @NonNull View redeemBottomView,
      @NonNull PrimaryButton redeemRewardButton,
      @NonNull MaterialProgressBar redeemRewardLoading, @NonNull TextView redeemSuccessful,
      @NonNull LinearLayout redeemSuccessfulLayout, @NonNull ImageView rewardArrow,
      @NonNull CardView rewardInputCard, @NonNull View rewardSeparator) {
    this.rootView = rootView;
    this.activeRewardText = activeRewardText;
    this.activeRewardTitle = activeRewardTitle;
    this.btnGoToRewards = btnGoToRewards;
    this.enterRewardEditText = enterRewardEditText;
    this.enterRewardInputLayout = enterRewardInputLayout;
    this.redeemBottomView = redeemBottomView;
    this.redeemRewardButton = redeemRewardButton;
    this.redeemRewardLoading = redeemRewardLoading;
    this.redeemSuccessful = redeemSuccessful;
    this.redeemSuccessfulLayout = redeemSuccessfulLayout;
    this.rewardArrow = rewardArrow;
    this.rewardInputCard = rewardInputCard;
    this.rewardSeparator = rewardSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so the inflater never attaches;
    // the root is added below instead. That step fails at addView when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.screen_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so when the block is left early, id holds exactly the id that
    // returned null. The block cannot end without returning, so the code after it runs only after
    // a break.
    missingId: {
      id = R.id.activeRewardText;
      // Each result is cast to the declared type on assignment, so a view with the right id but a
      // different class throws ClassCastException instead of reaching the missing-id path.
      TextView activeRewardText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (activeRewardText == null) {
        break missingId;
      }

      id = R.id.activeRewardTitle;
      TextView activeRewardTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (activeRewardTitle == null) {
        break missingId;
      }

      id = R.id.btnGoToRewards;
      ConstraintLayout btnGoToRewards = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRewards == null) {
        break missingId;
      }

      id = R.id.enterRewardEditText;
      TextInputEditText enterRewardEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterRewardEditText == null) {
        break missingId;
      }

      id = R.id.enterRewardInputLayout;
      TextInputLayout enterRewardInputLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterRewardInputLayout == null) {
        break missingId;
      }

      id = R.id.redeemBottomView;
      View redeemBottomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemBottomView == null) {
        break missingId;
      }

      id = R.id.redeemRewardButton;
      PrimaryButton redeemRewardButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardButton == null) {
        break missingId;
      }

      id = R.id.redeemRewardLoading;
      MaterialProgressBar redeemRewardLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardLoading == null) {
        break missingId;
      }

      id = R.id.redeemSuccessful;
      TextView redeemSuccessful = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemSuccessful == null) {
        break missingId;
      }

      id = R.id.redeemSuccessfulLayout;
      LinearLayout redeemSuccessfulLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemSuccessfulLayout == null) {
        break missingId;
      }

      id = R.id.rewardArrow;
      ImageView rewardArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardArrow == null) {
        break missingId;
      }

      id = R.id.rewardInputCard;
      CardView rewardInputCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardInputCard == null) {
        break missingId;
      }

      id = R.id.rewardSeparator;
      View rewardSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardSeparator == null) {
        break missingId;
      }

      // The root is cast here only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new RedeemBinding((ConstraintLayout) rootView, activeRewardText, activeRewardTitle,
          btnGoToRewards, enterRewardEditText, enterRewardInputLayout, redeemBottomView,
          redeemRewardButton, redeemRewardLoading, redeemSuccessful, redeemSuccessfulLayout,
          rewardArrow, rewardInputCard, rewardSeparator);
    }
    // Example: with the first eight children present and redeemSuccessful absent, id is
    // R.id.redeemSuccessful, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
