/*
 * Binds the credit history screen layout, rooted at a LinearLayout, to typed fields for a toolbar,
 * a progress bar, a list, an empty-state text and a retry button. inflate builds the tree and
 * hands its root to bind, which resolves each child by id. The retry button view is wrapped in its
 * own RetryButtonBinding, so that child's inner views are reached through a nested binding. A
 * missing child ends binding with an exception naming its resource id.
 */
package app.ui.credithistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.credit.CreditHistoryLayouts;
import app.credit.ResourceIds;

import app.binding2.RetryButtonBinding;

public final class CreditHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView creditHistoryNoTransactions;

  @NonNull
  public final Toolbar fancytoolbarCredithistory;

  @NonNull
  public final MaterialProgressBar progressbarCredithistoryLoading;

  @NonNull
  public final RecyclerView recyclerviewCredithistory;

  /**
   * A nested binding, not a View; its root is the child found under the retryButton id.
   */
  @NonNull
  public final RetryButtonBinding retryButton;

  public CreditHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditHistoryNoTransactions, @NonNull Toolbar fancytoolbarCredithistory,
      @NonNull MaterialProgressBar progressbarCredithistoryLoading,
      @NonNull RecyclerView recyclerviewCredithistory, @NonNull RetryButtonBinding retryButton) {
    this.rootView = rootView;
    this.creditHistoryNoTransactions = creditHistoryNoTransactions;
    this.fancytoolbarCredithistory = fancytoolbarCredithistory;
    this.progressbarCredithistoryLoading = progressbarCredithistoryLoading;
    this.recyclerviewCredithistory = recyclerviewCredithistory;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the inflater never attaches. addView
    // below does that only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(CreditHistoryLayouts.screen_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error below.
    int id;
    // Resource ids here are snake_case while the fields are camelCase. The block is left at the
    // first null lookup, so later children go unchecked.
    missingId: {
      id = ResourceIds.creditHistoryNoTransactions;
      TextView creditHistoryNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryNoTransactions == null) {
        break missingId;
      }

      id = ResourceIds.fancytoolbar_credithistory;
      Toolbar fancytoolbarCredithistory = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarCredithistory == null) {
        break missingId;
      }

      id = ResourceIds.progressbar_credithistory_loading;
      MaterialProgressBar progressbarCredithistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCredithistoryLoading == null) {
        break missingId;
      }

      id = ResourceIds.recyclerview_credithistory;
      RecyclerView recyclerviewCredithistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCredithistory == null) {
        break missingId;
      }

      id = ResourceIds.retryButton;
      // Looked up as a plain View because it is handed to RetryButtonBinding.bind rather than
      // stored directly.
      View retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here, after all other lookups have
      // already succeeded.
      RetryButtonBinding binding_retryButton = RetryButtonBinding.bind(retryButton);

      return new CreditHistoryBinding((LinearLayout) rootView, creditHistoryNoTransactions,
          fancytoolbarCredithistory, progressbarCredithistoryLoading, recyclerviewCredithistory,
          binding_retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
