/*
 * Binds the transactions toolbar layout, whose root is an AppBarLayout holding a MaterialToolbar,
 * a back image, a page title, and a star text inside a ConstraintLayout. bind finds five children
 * by id in a fixed order and fails on the first one that is absent. The class is used on its own
 * through inflate and also nested, when LoyaltyTransactionsBinding.bind passes it the included
 * toolbar view.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.loyalty.R;

public final class LoyaltyTransactionsToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final ConstraintLayout loyaltyTransactionsStarGuideConstraintLayout;

  @NonNull
  public final AppCompatTextView loyaltyTransactionsStarTextView;

  @NonNull
  public final ImageView loyaltyTransactionsToolbarBack;

  /**
   * Looked up by R.id.page_title, not by an id spelled pageTitle, so renaming either side breaks
   * the lookup.
   */
  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final MaterialToolbar toolbarLayout;

  /**
   * Only stores views that bind has already resolved; it does no checks of its own, so direct
   * callers must pass them in this parameter order.
   */
  public LoyaltyTransactionsToolbarBinding(@NonNull AppBarLayout root,
      @NonNull ConstraintLayout loyaltyTransactionsStarGuideConstraintLayout,
      @NonNull AppCompatTextView loyaltyTransactionsStarTextView,
      @NonNull ImageView loyaltyTransactionsToolbarBack, @NonNull TextView pageTitle,
      @NonNull MaterialToolbar toolbarLayout) {
    this.root = root;
    this.loyaltyTransactionsStarGuideConstraintLayout = loyaltyTransactionsStarGuideConstraintLayout;
    this.loyaltyTransactionsStarTextView = loyaltyTransactionsStarTextView;
    this.loyaltyTransactionsToolbarBack = loyaltyTransactionsToolbarBack;
    this.pageTitle = pageTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyTransactionsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the AppBarLayout root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTransactionsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation. Attaching is done below by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_loyalty_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTransactionsToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the message. With both the back image and toolbarLayout absent, the
      // block breaks at loyaltyTransactionsToolbarBack after two lookups succeed, so only that id
      // is reported.
      id = R.id.loyaltyTransactionsStarGuideConstraintLayout;
      ConstraintLayout loyaltyTransactionsStarGuideConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsStarGuideConstraintLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionsStarTextView;
      AppCompatTextView loyaltyTransactionsStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsStarTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionsToolbarBack;
      ImageView loyaltyTransactionsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsToolbarBack == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not an AppBarLayout. This
      // includes the nested case, where the caller passes the view found under its own id.
      return new LoyaltyTransactionsToolbarBinding((AppBarLayout) rootView,
          loyaltyTransactionsStarGuideConstraintLayout, loyaltyTransactionsStarTextView,
          loyaltyTransactionsToolbarBack, pageTitle, toolbarLayout);
    }
    // Reached only after a break. id names the first absent child, and getResourceName expands it
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
