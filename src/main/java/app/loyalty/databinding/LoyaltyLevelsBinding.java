/*
 * Wraps the inflated screen_loyalty_levels layout in an object holding its root ConstraintLayout
 * plus a RecyclerView, a TextView and a Toolbar found by id. Both inflate overloads end in bind,
 * which does every lookup once and either returns an instance with all fields set or throws, so
 * callers never get a partly filled binding.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyLevelsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView loyaltyLevelsRecycler;

  @NonNull
  public final TextView loyaltyLevelsTitleText;

  @NonNull
  public final Toolbar loyaltyLevelsToolbar;

  public LoyaltyLevelsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView loyaltyLevelsRecycler, @NonNull TextView loyaltyLevelsTitleText,
      @NonNull Toolbar loyaltyLevelsToolbar) {
    this.root = root;
    this.loyaltyLevelsRecycler = loyaltyLevelsRecycler;
    this.loyaltyLevelsTitleText = loyaltyLevelsTitleText;
    this.loyaltyLevelsToolbar = loyaltyLevelsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching the view; attaching happens on its own below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.screen_loyalty_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyLevelsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the id that failed; a missing toolbar, for example, leaves id equal to
    // ViewIds.loyaltyLevelsToolbar for the message below.
    missingId: {
      id = ViewIds.loyaltyLevelsRecycler;
      RecyclerView loyaltyLevelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelsRecycler == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLevelsTitleText;
      TextView loyaltyLevelsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelsTitleText == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLevelsToolbar;
      Toolbar loyaltyLevelsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelsToolbar == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new LoyaltyLevelsBinding((ConstraintLayout) rootView, loyaltyLevelsRecycler,
          loyaltyLevelsTitleText, loyaltyLevelsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
