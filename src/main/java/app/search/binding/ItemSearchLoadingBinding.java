/*
 * Binds the item_search_loading layout: a ConstraintLayout root with three ShimmerFrameLayout
 * children, exposed as final fields. bind resolves the children by id one after another and builds
 * the object only if all three exist; otherwise it throws with the resource name of the first id
 * that was not found. The inflate overloads inflate the layout and finish through bind, so a built
 * instance has passed those checks.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources13.Layout;
import app.resources13.ResourceIds;

public final class ItemSearchLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmerSearchItemDescriptionTextView;
    public final ShimmerFrameLayout shimmerSearchItemIconImageView;
    public final ShimmerFrameLayout shimmerSearchItemShortAddressTextView;

    /**
     * Assigns without checking. bind supplies non-null children, but a direct caller may pass
     * anything.
     */
    public ItemSearchLoadingBinding(ConstraintLayout root, ShimmerFrameLayout shimmerSearchItemDescriptionTextView, ShimmerFrameLayout shimmerSearchItemIconImageView, ShimmerFrameLayout shimmerSearchItemShortAddressTextView) {
        this.root = root;
        this.shimmerSearchItemDescriptionTextView = shimmerSearchItemDescriptionTextView;
        this.shimmerSearchItemIconImageView = shimmerSearchItemIconImageView;
        this.shimmerSearchItemShortAddressTextView = shimmerSearchItemShortAddressTextView;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The order is description, icon, short address. The first null stops the search, so later ids
     * are not tried, and i is left at the failing id for the message below.
     */
    public static ItemSearchLoadingBinding bind(View view) {
        int i = ResourceIds.shimmerSearchItemDescriptionTextView;
        ShimmerFrameLayout shimmerSearchItemDescriptionTextView = ViewBindings.findChildViewById(view, i);
        if (shimmerSearchItemDescriptionTextView != null) {
            i = ResourceIds.shimmerSearchItemIconImageView;
            ShimmerFrameLayout shimmerSearchItemIconImageView = ViewBindings.findChildViewById(view, i);
            if (shimmerSearchItemIconImageView != null) {
                i = ResourceIds.shimmerSearchItemShortAddressTextView;
                ShimmerFrameLayout shimmerSearchItemShortAddressTextView = ViewBindings.findChildViewById(view, i);
                if (shimmerSearchItemShortAddressTextView != null) {
                    // The cast of the root to ConstraintLayout comes only after all three lookups
                    // succeed. A root of another class throws ClassCastException here.
                    return new ItemSearchLoadingBinding((ConstraintLayout) view, shimmerSearchItemDescriptionTextView, shimmerSearchItemIconImageView, shimmerSearchItemShortAddressTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSearchLoadingBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for a detached inflation with no parent. The caller must add getRoot() to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and then added only when attachToParent is true. viewGroup
     * must then be non-null.
     */
    public static ItemSearchLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.item_search_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
