/*
 * Binds the loyalty tiers state layout, which holds only image views: for each of four levels a
 * level image and a flag image, plus three separators. inflate creates the tree and passes the
 * root to bind. bind looks up all eleven children by id and builds the instance only when every
 * one exists. Lookups run alphabetically by name (First, Forth, Second, then Third), and the first
 * id not found is reported in a NullPointerException.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyTiersStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loyaltyTiersFirstLevelFlagImageView;

  @NonNull
  public final ImageView loyaltyTiersFirstLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersFirstSeparatorImageView;

  @NonNull
  public final ImageView loyaltyTiersForthLevelFlagImageView;

  @NonNull
  public final ImageView loyaltyTiersForthLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersSecondLevelFlagImageView;

  @NonNull
  public final ImageView loyaltyTiersSecondLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersSecondSeparatorImageView;

  @NonNull
  public final ImageView loyaltyTiersThirdLevelFlagImageView;

  @NonNull
  public final ImageView loyaltyTiersThirdLevelImageView;

  @NonNull
  public final ImageView loyaltyTiersThirdSeparatorImageView;

  /**
   * Takes the eleven child views in the same alphabetical order as bind's lookups, not grouped by
   * level; swapping two arguments compiles without warning, since all share the ImageView type.
   */
  public LoyaltyTiersStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loyaltyTiersFirstLevelFlagImageView,
      @NonNull ImageView loyaltyTiersFirstLevelImageView,
      @NonNull ImageView loyaltyTiersFirstSeparatorImageView,
      @NonNull ImageView loyaltyTiersForthLevelFlagImageView,
      @NonNull ImageView loyaltyTiersForthLevelImageView,
      @NonNull ImageView loyaltyTiersSecondLevelFlagImageView,
      @NonNull ImageView loyaltyTiersSecondLevelImageView,
      @NonNull ImageView loyaltyTiersSecondSeparatorImageView,
      @NonNull ImageView loyaltyTiersThirdLevelFlagImageView,
      @NonNull ImageView loyaltyTiersThirdLevelImageView,
      @NonNull ImageView loyaltyTiersThirdSeparatorImageView) {
    this.rootView = rootView;
    this.loyaltyTiersFirstLevelFlagImageView = loyaltyTiersFirstLevelFlagImageView;
    this.loyaltyTiersFirstLevelImageView = loyaltyTiersFirstLevelImageView;
    this.loyaltyTiersFirstSeparatorImageView = loyaltyTiersFirstSeparatorImageView;
    this.loyaltyTiersForthLevelFlagImageView = loyaltyTiersForthLevelFlagImageView;
    this.loyaltyTiersForthLevelImageView = loyaltyTiersForthLevelImageView;
    this.loyaltyTiersSecondLevelFlagImageView = loyaltyTiersSecondLevelFlagImageView;
    this.loyaltyTiersSecondLevelImageView = loyaltyTiersSecondLevelImageView;
    this.loyaltyTiersSecondSeparatorImageView = loyaltyTiersSecondSeparatorImageView;
    this.loyaltyTiersThirdLevelFlagImageView = loyaltyTiersThirdLevelFlagImageView;
    this.loyaltyTiersThirdLevelImageView = loyaltyTiersThirdLevelImageView;
    this.loyaltyTiersThirdSeparatorImageView = loyaltyTiersThirdSeparatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, which for bind is the inflated
    // or supplied root.
    return rootView;
  }

  @NonNull
  public static LoyaltyTiersStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the container layout attributes on the root are dropped, and the caller must
    // add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTiersStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent, which bind needs;
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.loyalty_tiers_state, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTiersStateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each of the eleven steps below sets id first, so at a break id identifies exactly the lookup
    // that failed.
    missingId: {
      id = ViewIds.loyaltyTiersFirstLevelFlagImageView;
      // The assignment checks the found view against ImageView, so a view of another class throws
      // ClassCastException rather than a missing-view error.
      ImageView loyaltyTiersFirstLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersFirstLevelFlagImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersFirstLevelImageView;
      ImageView loyaltyTiersFirstLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersFirstLevelImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersFirstSeparatorImageView;
      ImageView loyaltyTiersFirstSeparatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersFirstSeparatorImageView == null) {
        break missingId;
      }

      // Level four's views come second in the search order, so when both a second-level and a
      // fourth-level view are absent, the error names the fourth-level one.
      id = ViewIds.loyaltyTiersForthLevelFlagImageView;
      ImageView loyaltyTiersForthLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersForthLevelFlagImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersForthLevelImageView;
      ImageView loyaltyTiersForthLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersForthLevelImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersSecondLevelFlagImageView;
      ImageView loyaltyTiersSecondLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersSecondLevelFlagImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersSecondLevelImageView;
      ImageView loyaltyTiersSecondLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersSecondLevelImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersSecondSeparatorImageView;
      ImageView loyaltyTiersSecondSeparatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersSecondSeparatorImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersThirdLevelFlagImageView;
      ImageView loyaltyTiersThirdLevelFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersThirdLevelFlagImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTiersThirdLevelImageView;
      ImageView loyaltyTiersThirdLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersThirdLevelImageView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven views were found.
      id = ViewIds.loyaltyTiersThirdSeparatorImageView;
      ImageView loyaltyTiersThirdSeparatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTiersThirdSeparatorImageView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast to
      // ConstraintLayout only here, after every lookup succeeded.
      return new LoyaltyTiersStateBinding((ConstraintLayout) rootView,
          loyaltyTiersFirstLevelFlagImageView, loyaltyTiersFirstLevelImageView,
          loyaltyTiersFirstSeparatorImageView, loyaltyTiersForthLevelFlagImageView,
          loyaltyTiersForthLevelImageView, loyaltyTiersSecondLevelFlagImageView,
          loyaltyTiersSecondLevelImageView, loyaltyTiersSecondSeparatorImageView,
          loyaltyTiersThirdLevelFlagImageView, loyaltyTiersThirdLevelImageView,
          loyaltyTiersThirdSeparatorImageView);
    }
    // For example, if every view except loyaltyTiersThirdSeparatorImageView was found, id holds
    // that separator's id and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
