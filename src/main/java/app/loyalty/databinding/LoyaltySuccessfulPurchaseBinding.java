/*
 * Binds the successful-purchase screen layout to typed fields under a ConstraintLayout root: a
 * Lottie animation view, a description text, two Material buttons and an inner container. inflate
 * creates the tree from the layout resource, attaches it to a parent only when asked, and passes
 * the root to bind. bind resolves the five children in a fixed order and returns the binding. If a
 * child is absent from the tree, it throws a NullPointerException naming the first one.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

/**
 * Every field is final and filled once, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class LoyaltySuccessfulPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loyaltySuccessfulPurchaseBackToStoreButton;

  /**
   * Distinct from rootView: bind finds it as a child by its own id rather than reusing the root.
   */
  @NonNull
  public final ConstraintLayout loyaltySuccessfulPurchaseContainer;

  @NonNull
  public final TextView loyaltySuccessfulPurchaseDescriptionTextView;

  @NonNull
  public final LottieAnimationView loyaltySuccessfulPurchaseLogoImageView;

  @NonNull
  public final MaterialButton loyaltySuccessfulPurchaseShowItemButton;

  public LoyaltySuccessfulPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loyaltySuccessfulPurchaseBackToStoreButton,
      @NonNull ConstraintLayout loyaltySuccessfulPurchaseContainer,
      @NonNull TextView loyaltySuccessfulPurchaseDescriptionTextView,
      @NonNull LottieAnimationView loyaltySuccessfulPurchaseLogoImageView,
      @NonNull MaterialButton loyaltySuccessfulPurchaseShowItemButton) {
    this.rootView = rootView;
    this.loyaltySuccessfulPurchaseBackToStoreButton = loyaltySuccessfulPurchaseBackToStoreButton;
    this.loyaltySuccessfulPurchaseContainer = loyaltySuccessfulPurchaseContainer;
    this.loyaltySuccessfulPurchaseDescriptionTextView = loyaltySuccessfulPurchaseDescriptionTextView;
    this.loyaltySuccessfulPurchaseLogoImageView = loyaltySuccessfulPurchaseLogoImageView;
    this.loyaltySuccessfulPurchaseShowItemButton = loyaltySuccessfulPurchaseShowItemButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create fitting layout params. The root is added
    // to it in the next step, and only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.screen_loyalty_successful_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the final constructor call casts it.
   */
  @NonNull
  public static LoyaltySuccessfulPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error below.
    int id;
    // Breaking out of this block skips the return, and id then holds the id of the lookup that
    // came back null. For example, with no show-item button in the layout, four lookups succeed
    // and the error names loyaltySuccessfulPurchaseShowItemButton's resource.
    missingId: {
      id = ViewIds.loyaltySuccessfulPurchaseBackToStoreButton;
      MaterialButton loyaltySuccessfulPurchaseBackToStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseBackToStoreButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltySuccessfulPurchaseContainer;
      ConstraintLayout loyaltySuccessfulPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltySuccessfulPurchaseDescriptionTextView;
      TextView loyaltySuccessfulPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltySuccessfulPurchaseLogoImageView;
      LottieAnimationView loyaltySuccessfulPurchaseLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseLogoImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltySuccessfulPurchaseShowItemButton;
      MaterialButton loyaltySuccessfulPurchaseShowItemButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySuccessfulPurchaseShowItemButton == null) {
        break missingId;
      }

      return new LoyaltySuccessfulPurchaseBinding((ConstraintLayout) rootView,
          loyaltySuccessfulPurchaseBackToStoreButton, loyaltySuccessfulPurchaseContainer,
          loyaltySuccessfulPurchaseDescriptionTextView, loyaltySuccessfulPurchaseLogoImageView,
          loyaltySuccessfulPurchaseShowItemButton);
    }
    // Resolves the numeric id to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
