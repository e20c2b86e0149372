/*
 * Binds the item_search_fullscreen_loading layout, whose ConstraintLayout root holds three
 * ShimmerFrameLayout children kept as final fields. bind fetches the three by id in order and
 * constructs the object only when all are present; otherwise it throws with the missing id. Each
 * inflate overload produces the view and routes it through bind.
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

public final class ItemSearchFullScreenLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmerSearchFullScreenItemIcon;
    public final ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText;
    public final ShimmerFrameLayout shimmerSearchFullScreenItemTitleText;

    /**
     * Stores the arguments unchecked. Non-null values are guaranteed only when the caller is bind.
     */
    public ItemSearchFullScreenLoadingBinding(ConstraintLayout root, ShimmerFrameLayout shimmerSearchFullScreenItemIcon, ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText, ShimmerFrameLayout shimmerSearchFullScreenItemTitleText) {
        this.root = root;
        this.shimmerSearchFullScreenItemIcon = shimmerSearchFullScreenItemIcon;
        this.shimmerSearchFullScreenItemSubTitleText = shimmerSearchFullScreenItemSubTitleText;
        this.shimmerSearchFullScreenItemTitleText = shimmerSearchFullScreenItemTitleText;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The order is icon, subtitle, title. Because i is reassigned just before each lookup, a
     * failure at the subtitle leaves i at the subtitle's id, and the title is never looked up.
     */
    public static ItemSearchFullScreenLoadingBinding bind(View view) {
        int i = ResourceIds.shimmerSearchFullScreenItemIcon;
        ShimmerFrameLayout shimmerSearchFullScreenItemIcon = ViewBindings.findChildViewById(view, i);
        if (shimmerSearchFullScreenItemIcon != null) {
            i = ResourceIds.shimmerSearchFullScreenItemSubTitleText;
            ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText = ViewBindings.findChildViewById(view, i);
            if (shimmerSearchFullScreenItemSubTitleText != null) {
                i = ResourceIds.shimmerSearchFullScreenItemTitleText;
                ShimmerFrameLayout shimmerSearchFullScreenItemTitleText = ViewBindings.findChildViewById(view, i);
                if (shimmerSearchFullScreenItemTitleText != null) {
                    return new ItemSearchFullScreenLoadingBinding((ConstraintLayout) view, shimmerSearchFullScreenItemIcon, shimmerSearchFullScreenItemSubTitleText, shimmerSearchFullScreenItemTitleText);
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message. Only a
        // null result from one of the three lookups reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSearchFullScreenLoadingBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the layout's root is inflated without layout params from a parent,
        // and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated against viewGroup for layout params but is added to it only when attachToParent is
     * true.
     */
    public static ItemSearchFullScreenLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.item_search_fullscreen_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // view already added to viewGroup.
        return bind(root);
    }
}
