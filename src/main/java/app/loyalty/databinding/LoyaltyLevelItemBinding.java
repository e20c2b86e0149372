/*
 * Binds the item_loyalty_level layout to three typed children: an image, a title text and a nested
 * RecyclerView. The inflate overloads load the layout and funnel into bind. bind resolves each
 * child by id in turn and either builds the binding or throws naming the first id not found.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyLevelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView loyaltyLevelImage;

  /**
   * A nested list inside this item; the binding only exposes it, so setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView loyaltyLevelRecycler;

  @NonNull
  public final TextView loyaltyLevelTitleText;

  public LoyaltyLevelItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView loyaltyLevelImage, @NonNull RecyclerView loyaltyLevelRecycler,
      @NonNull TextView loyaltyLevelTitleText) {
    this.root = root;
    this.loyaltyLevelImage = loyaltyLevelImage;
    this.loyaltyLevelRecycler = loyaltyLevelRecycler;
    this.loyaltyLevelTitleText = loyaltyLevelTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers must pass a non-null parent when attachToParent is true, as addView is called on it.
   */
  @NonNull
  public static LoyaltyLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_loyalty_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyLevelItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Example: if loyaltyLevelImage and loyaltyLevelRecycler are found but loyaltyLevelTitleText
    // is not, the block is left with id set to ViewIds.loyaltyLevelTitleText and the message names
    // that entry.
    missingId: {
      id = ViewIds.loyaltyLevelImage;
      ImageView loyaltyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelImage == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLevelRecycler;
      RecyclerView loyaltyLevelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelRecycler == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLevelTitleText;
      TextView loyaltyLevelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelTitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with ClassCastException.
      return new LoyaltyLevelItemBinding((ConstraintLayout) rootView, loyaltyLevelImage,
          loyaltyLevelRecycler, loyaltyLevelTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
