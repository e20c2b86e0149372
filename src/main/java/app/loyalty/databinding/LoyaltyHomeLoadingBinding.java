/*
 * Holds typed references to the views of the loyalty home loading layout: a ConstraintLayout root
 * with a progress bar and a retry button. inflate inflates LayoutIds.screen_loyalty_home_loading,
 * optionally adds it to a parent and passes it to bind. bind looks up the two children and throws,
 * naming the first one that is absent.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class LoyaltyHomeLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar loyaltyHomeLoading;

  @NonNull
  public final MaterialButton loyaltyLoadingRetryButton;

  @NonNull
  public final ConstraintLayout loyaltyLoadingRootLayout;

  public LoyaltyHomeLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar loyaltyHomeLoading,
      @NonNull MaterialButton loyaltyLoadingRetryButton,
      @NonNull ConstraintLayout loyaltyLoadingRootLayout) {
    this.root = root;
    this.loyaltyHomeLoading = loyaltyHomeLoading;
    this.loyaltyLoadingRetryButton = loyaltyLoadingRetryButton;
    this.loyaltyLoadingRootLayout = loyaltyLoadingRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so that the new root comes back, then added by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.screen_loyalty_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHomeLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Only the progress bar and the retry button are searched for. The check order decides which
    // id is named when both are absent.
    missingId: {
      id = ViewIds.loyaltyHomeLoading;
      ProgressBar loyaltyHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeLoading == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLoadingRetryButton;
      MaterialButton loyaltyLoadingRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoadingRetryButton == null) {
        break missingId;
      }

      // Stored as both root and loyaltyLoadingRootLayout; a rootView that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout loyaltyLoadingRootLayout = (ConstraintLayout) rootView;

      return new LoyaltyHomeLoadingBinding((ConstraintLayout) rootView, loyaltyHomeLoading,
          loyaltyLoadingRetryButton, loyaltyLoadingRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
