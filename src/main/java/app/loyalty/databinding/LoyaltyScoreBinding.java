/*
 * Binds the loyalty score layout, exposing the root, the counter layout, the star image and the
 * star text. bind casts the root to ConstraintLayout and uses it as the counter layout. It then
 * looks up the two star views by id and throws a NullPointerException naming the first one absent.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout loyaltyCounterLayout;

  @NonNull
  public final AppCompatImageView loyaltyStarImageView;

  @NonNull
  public final AppCompatTextView loyaltyStarTextView;

  public LoyaltyScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loyaltyCounterLayout,
      @NonNull AppCompatImageView loyaltyStarImageView,
      @NonNull AppCompatTextView loyaltyStarTextView) {
    this.rootView = rootView;
    this.loyaltyCounterLayout = loyaltyCounterLayout;
    this.loyaltyStarImageView = loyaltyStarImageView;
    this.loyaltyStarTextView = loyaltyStarTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always produces layout_loyalty_score_dark, whereas bind accepts any root that holds
    // the two star ids.
    View root = inflater.inflate(LayoutIds.layout_loyalty_score_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyScoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either star
      // lookup runs.
      ConstraintLayout loyaltyCounterLayout = (ConstraintLayout) rootView;

      id = ViewIds.loyaltyStarImageView;
      AppCompatImageView loyaltyStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarTextView;
      AppCompatTextView loyaltyStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarTextView == null) {
        break missingId;
      }

      return new LoyaltyScoreBinding((ConstraintLayout) rootView, loyaltyCounterLayout,
          loyaltyStarImageView, loyaltyStarTextView);
    }
    // Reached only through a break, when id holds the star image or star text id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
