/*
 * Binds the loyalty store screen: a ConstraintLayout holding a counter layout with a star image
 * and text, purchases and transactions buttons, a store list with its empty, loading and retry
 * views, and two toolbar views. bind finds eleven children by id in a fixed order and stops at the
 * first one that is absent. The retry view is handed on to RetryButtonBinding.bind, so its field
 * holds that binding rather than a raw view. Both inflate overloads build the tree from
 * screen_store_loyalty and finish through bind.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loyalty.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import app.binding2.RetryButtonBinding;

public final class LoyaltyStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout loyaltyCounterLayout;

  @NonNull
  public final TextView loyaltyEmptyStoreTextView;

  @NonNull
  public final MaterialProgressBar loyaltyLoadingStoreView;

  @NonNull
  public final Button loyaltyPurchasesButton;

  @NonNull
  public final AppCompatImageView loyaltyStarImageView;

  @NonNull
  public final AppCompatTextView loyaltyStarTextView;

  @NonNull
  public final RecyclerView loyaltyStoreRecyclerView;

  /**
   * Holds a binding, not a view: bind passes the child found under R.id.loyaltyStoreRetryView to
   * RetryButtonBinding.bind and keeps only the result.
   */
  @NonNull
  public final RetryButtonBinding loyaltyStoreRetryView;

  /**
   * This is the Toolbar, while loyaltyStoreToolbar below is a ConstraintLayout. Each is looked up
   * by its own id from rootView.
   */
  @NonNull
  public final Toolbar loyaltyStoreTitleToolbar;

  @NonNull
  public final ConstraintLayout loyaltyStoreToolbar;

  @NonNull
  public final Button loyaltyStoreTransactionsButton;

  /**
   * Only stores what bind resolved and checks nothing itself. Direct callers must pass views that
   * match these types and this order.
   */
  public LoyaltyStoreBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout loyaltyCounterLayout,
      @NonNull TextView loyaltyEmptyStoreTextView,
      @NonNull MaterialProgressBar loyaltyLoadingStoreView,
      @NonNull Button loyaltyPurchasesButton, @NonNull AppCompatImageView loyaltyStarImageView,
      @NonNull AppCompatTextView loyaltyStarTextView,
      @NonNull RecyclerView loyaltyStoreRecyclerView,
      @NonNull RetryButtonBinding loyaltyStoreRetryView,
      @NonNull Toolbar loyaltyStoreTitleToolbar, @NonNull ConstraintLayout loyaltyStoreToolbar,
      @NonNull Button loyaltyStoreTransactionsButton) {
    this.root = root;
    this.loyaltyCounterLayout = loyaltyCounterLayout;
    this.loyaltyEmptyStoreTextView = loyaltyEmptyStoreTextView;
    this.loyaltyLoadingStoreView = loyaltyLoadingStoreView;
    this.loyaltyPurchasesButton = loyaltyPurchasesButton;
    this.loyaltyStarImageView = loyaltyStarImageView;
    this.loyaltyStarTextView = loyaltyStarTextView;
    this.loyaltyStoreRecyclerView = loyaltyStoreRecyclerView;
    this.loyaltyStoreRetryView = loyaltyStoreRetryView;
    this.loyaltyStoreTitleToolbar = loyaltyStoreTitleToolbar;
    this.loyaltyStoreToolbar = loyaltyStoreToolbar;
    this.loyaltyStoreTransactionsButton = loyaltyStoreTransactionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching is manual below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_store_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If loyaltyStarTextView is absent,
      // the five before it succeed, id is R.id.loyaltyStarTextView, and the recycler, retry view,
      // toolbars and transactions button are never searched.
      id = R.id.loyaltyCounterLayout;
      ConstraintLayout loyaltyCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCounterLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyEmptyStoreTextView;
      TextView loyaltyEmptyStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEmptyStoreTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyLoadingStoreView;
      MaterialProgressBar loyaltyLoadingStoreView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoadingStoreView == null) {
        break missingId;
      }

      id = R.id.loyaltyPurchasesButton;
      Button loyaltyPurchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchasesButton == null) {
        break missingId;
      }

      id = R.id.loyaltyStarImageView;
      AppCompatImageView loyaltyStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarImageView == null) {
        break missingId;
      }

      id = R.id.loyaltyStarTextView;
      AppCompatTextView loyaltyStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreRecyclerView;
      RecyclerView loyaltyStoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreRetryView;
      // Searched as a plain View because only the nested bind needs its concrete type.
      View loyaltyStoreRetryView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreRetryView == null) {
        break missingId;
      }
      // Runs before the last three lookups, so an exception from this nested bind escapes uncaught
      // even if a later view is also absent.
      RetryButtonBinding binding_loyaltyStoreRetryView = RetryButtonBinding.bind(loyaltyStoreRetryView);

      id = R.id.loyaltyStoreTitleToolbar;
      Toolbar loyaltyStoreTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreTitleToolbar == null) {
        break missingId;
      }

      id = R.id.loyaltyStoreToolbar;
      ConstraintLayout loyaltyStoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreToolbar == null) {
        break missingId;
      }

      // The last check. Once it passes, the block returns and the code after it runs only for a
      // missing view.
      id = R.id.loyaltyStoreTransactionsButton;
      Button loyaltyStoreTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreTransactionsButton == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every child was found.
      return new LoyaltyStoreBinding((ConstraintLayout) rootView, loyaltyCounterLayout,
          loyaltyEmptyStoreTextView, loyaltyLoadingStoreView, loyaltyPurchasesButton,
          loyaltyStarImageView, loyaltyStarTextView, loyaltyStoreRecyclerView,
          binding_loyaltyStoreRetryView, loyaltyStoreTitleToolbar, loyaltyStoreToolbar,
          loyaltyStoreTransactionsButton);
    }
    // id names the first absent view in the lookup order above. getResourceName turns it into its
    // full name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
