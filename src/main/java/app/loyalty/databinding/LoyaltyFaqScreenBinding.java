/*
 * Binds the loyalty FAQ screen layout, exposing its list, progress bar, back image, header texts,
 * top bar and a nested retry-button binding as final fields. inflate creates the view tree and
 * passes its root to bind. bind searches for each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The retry area is not kept as a plain
 * view: bind hands it to RetryButtonBinding.bind, so callers reach its inner views through that
 * binding.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.RetryButtonBinding;
import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyFaqScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView loyaltyFAQRecycleView;

  @NonNull
  public final ProgressBar loyaltyFaqProgressbar;

  @NonNull
  public final AppCompatImageView loyaltyViewBackImageView;

  /**
   * Holds a binding over the retry area rather than the view itself, built from the view that bind
   * found under ViewIds.retryView.
   */
  @NonNull
  public final RetryButtonBinding retryView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView topGuideTextView;

  @NonNull
  public final ConstraintLayout topbarContainer;

  public LoyaltyFaqScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView loyaltyFAQRecycleView, @NonNull ProgressBar loyaltyFaqProgressbar,
      @NonNull AppCompatImageView loyaltyViewBackImageView, @NonNull RetryButtonBinding retryView,
      @NonNull TextView textView10, @NonNull TextView topGuideTextView,
      @NonNull ConstraintLayout topbarContainer) {
    this.rootView = rootView;
    this.loyaltyFAQRecycleView = loyaltyFAQRecycleView;
    this.loyaltyFaqProgressbar = loyaltyFaqProgressbar;
    this.loyaltyViewBackImageView = loyaltyViewBackImageView;
    this.retryView = retryView;
    this.textView10 = textView10;
    this.topGuideTextView = topGuideTextView;
    this.topbarContainer = topbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyFaqScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyFaqScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while false keeps inflation
    // from attaching; the check below attaches when asked and needs parent to be non-null then.
    View root = inflater.inflate(LayoutIds.screen_loyalty_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyFaqScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ViewIds.loyaltyFAQRecycleView;
      RecyclerView loyaltyFAQRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFAQRecycleView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyFaqProgressbar;
      ProgressBar loyaltyFaqProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFaqProgressbar == null) {
        break missingId;
      }

      id = ViewIds.loyaltyViewBackImageView;
      AppCompatImageView loyaltyViewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyViewBackImageView == null) {
        break missingId;
      }

      id = ViewIds.retryView;
      // Looked up as a plain View, so any class is accepted; the null check must come before the
      // nested bind, which receives this view.
      View retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception from the nested bind surfaces even when
      // textView10 or the top bar views are also missing.
      RetryButtonBinding binding_retryView = RetryButtonBinding.bind(retryView);

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.topGuideTextView;
      TextView topGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (topGuideTextView == null) {
        break missingId;
      }

      id = ViewIds.topbarContainer;
      ConstraintLayout topbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topbarContainer == null) {
        break missingId;
      }

      // The root is cast here, and the returned instance keeps the nested retry binding in place
      // of the raw retry view.
      return new LoyaltyFaqScreenBinding((ConstraintLayout) rootView, loyaltyFAQRecycleView,
          loyaltyFaqProgressbar, loyaltyViewBackImageView, binding_retryView, textView10,
          topGuideTextView, topbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
