/*
 * Binds the loyalty transactions screen: a ConstraintLayout with a RecyclerView and an included
 * toolbar that gets its own LoyaltyTransactionsToolbarBinding. bind finds the list first, then the
 * toolbar view, and hands the toolbar view to the nested bind. One call therefore checks both
 * layouts before the holder is built.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loyalty.R;

public final class LoyaltyTransactionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView LoyaltyTransactionsRecyclerView;

  /**
   * A nested holder whose root is the view found under R.id.loyaltyTransactionsToolbar, cast to
   * AppBarLayout by the nested bind.
   */
  @NonNull
  public final LoyaltyTransactionsToolbarBinding loyaltyTransactionsToolbar;

  public LoyaltyTransactionsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView LoyaltyTransactionsRecyclerView,
      @NonNull LoyaltyTransactionsToolbarBinding loyaltyTransactionsToolbar) {
    this.root = root;
    this.LoyaltyTransactionsRecyclerView = LoyaltyTransactionsRecyclerView;
    this.loyaltyTransactionsToolbar = loyaltyTransactionsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes root's layout params here. Adding is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_loyalty_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both the list and the toolbar are absent, only the list's id is
      // reported.
      id = R.id.LoyaltyTransactionsRecyclerView;
      RecyclerView LoyaltyTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyTransactionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionsToolbar;
      View loyaltyTransactionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionsToolbar == null) {
        break missingId;
      }
      // The nested bind casts the found view to AppBarLayout and runs its own five lookups,
      // throwing its own NullPointerException. If the toolbar lacks page_title, the message names
      // page_title, not loyaltyTransactionsToolbar, and nothing here catches it.
      LoyaltyTransactionsToolbarBinding binding_loyaltyTransactionsToolbar = LoyaltyTransactionsToolbarBinding.bind(loyaltyTransactionsToolbar);

      return new LoyaltyTransactionsBinding((ConstraintLayout) rootView,
          LoyaltyTransactionsRecyclerView, binding_loyaltyTransactionsToolbar);
    }
    // Reached only for the two ids checked in this method; failures inside the nested toolbar
    // surface from that bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
