/*
 * Binds the views of the screen_loyalty_star_guide layout to typed final fields: a
 * ConstraintLayout root holding a RecyclerView, an OK button and several text views. Both inflate
 * methods funnel into bind, which finds each required child by id and throws on the first one
 * missing, so any returned object has every field set. The root also fills loyaltyStarGuideLayout.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

/**
 * One instance belongs to one inflated tree; its final fields are never reassigned.
 */
public final class LoyaltyStarGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loyaltyStarGuidaseCurrentTierTextView;

  @NonNull
  public final View loyaltyStarGuideBackgroundView;

  @NonNull
  public final TextView loyaltyStarGuideBalanceTextView;

  @NonNull
  public final TextView loyaltyStarGuideBalanceTitleTextView;

  @NonNull
  public final ConstraintLayout loyaltyStarGuideContainer;

  @NonNull
  public final TextView loyaltyStarGuideCurrentTierTitleTextView;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout loyaltyStarGuideLayout;

  @NonNull
  public final Button loyaltyStarGuideOkButton;

  /**
   * Nothing here sets an adapter or a layout manager on this view.
   */
  @NonNull
  public final RecyclerView loyaltyStarGuideRecyclerView;

  @NonNull
  public final TextView loyaltyStarGuideTitleTextView;

  /**
   * Takes the references as given, with no checks; bind is what ensures that none is null.
   */
  public LoyaltyStarGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loyaltyStarGuidaseCurrentTierTextView,
      @NonNull View loyaltyStarGuideBackgroundView,
      @NonNull TextView loyaltyStarGuideBalanceTextView,
      @NonNull TextView loyaltyStarGuideBalanceTitleTextView,
      @NonNull ConstraintLayout loyaltyStarGuideContainer,
      @NonNull TextView loyaltyStarGuideCurrentTierTitleTextView,
      @NonNull ConstraintLayout loyaltyStarGuideLayout, @NonNull Button loyaltyStarGuideOkButton,
      @NonNull RecyclerView loyaltyStarGuideRecyclerView,
      @NonNull TextView loyaltyStarGuideTitleTextView) {
    this.rootView = rootView;
    this.loyaltyStarGuidaseCurrentTierTextView = loyaltyStarGuidaseCurrentTierTextView;
    this.loyaltyStarGuideBackgroundView = loyaltyStarGuideBackgroundView;
    this.loyaltyStarGuideBalanceTextView = loyaltyStarGuideBalanceTextView;
    this.loyaltyStarGuideBalanceTitleTextView = loyaltyStarGuideBalanceTitleTextView;
    this.loyaltyStarGuideContainer = loyaltyStarGuideContainer;
    this.loyaltyStarGuideCurrentTierTitleTextView = loyaltyStarGuideCurrentTierTitleTextView;
    this.loyaltyStarGuideLayout = loyaltyStarGuideLayout;
    this.loyaltyStarGuideOkButton = loyaltyStarGuideOkButton;
    this.loyaltyStarGuideRecyclerView = loyaltyStarGuideRecyclerView;
    this.loyaltyStarGuideTitleTextView = loyaltyStarGuideTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyStarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyStarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout parameters, then attaches the root by hand
    // if asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.screen_loyalty_star_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root of this layout and returns a binding only when all of its
   * children are present.
   */
  @NonNull
  public static LoyaltyStarGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If the OK button is absent, id is left as ViewIds.loyaltyStarGuideOkButton and break skips
    // the return, so the throw below reports that id; the recycler and title lookups never run.
    missingId: {
      id = ViewIds.loyaltyStarGuidaseCurrentTierTextView;
      TextView loyaltyStarGuidaseCurrentTierTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuidaseCurrentTierTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideBackgroundView;
      View loyaltyStarGuideBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideBackgroundView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideBalanceTextView;
      TextView loyaltyStarGuideBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideBalanceTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideBalanceTitleTextView;
      TextView loyaltyStarGuideBalanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideBalanceTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideContainer;
      ConstraintLayout loyaltyStarGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideCurrentTierTitleTextView;
      TextView loyaltyStarGuideCurrentTierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideCurrentTierTitleTextView == null) {
        break missingId;
      }

      // No lookup, so id still holds the current-tier title id; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout loyaltyStarGuideLayout = (ConstraintLayout) rootView;

      id = ViewIds.loyaltyStarGuideOkButton;
      Button loyaltyStarGuideOkButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideOkButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideRecyclerView;
      RecyclerView loyaltyStarGuideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideTitleTextView;
      TextView loyaltyStarGuideTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideTitleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new LoyaltyStarGuideBinding((ConstraintLayout) rootView,
          loyaltyStarGuidaseCurrentTierTextView, loyaltyStarGuideBackgroundView,
          loyaltyStarGuideBalanceTextView, loyaltyStarGuideBalanceTitleTextView,
          loyaltyStarGuideContainer, loyaltyStarGuideCurrentTierTitleTextView,
          loyaltyStarGuideLayout, loyaltyStarGuideOkButton, loyaltyStarGuideRecyclerView,
          loyaltyStarGuideTitleTextView);
    }
    // getResourceName gives the package:id/entry form of id, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
