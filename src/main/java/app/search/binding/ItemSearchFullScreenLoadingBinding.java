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

/**
 * Holds the shimmer placeholders shown while a full-screen result row loads. The root must be a
 * ConstraintLayout.
 */
public final class ItemSearchFullScreenLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShimmerFrameLayout shimmerSearchFullScreenItemIcon;
    public final ShimmerFrameLayout shimmerSearchFullScreenItemSubTitleText;
    public final ShimmerFrameLayout shimmerSearchFullScreenItemTitleText;

    /**
     * All three parameters share one type. Their order (icon, subtitle, title) must match the
     * order of the fields.
     */
    public ItemSearchFullScreenLoadingBinding(ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, ShimmerFrameLayout shimmerFrameLayout3) {
        this.root = constraintLayout;
        this.shimmerSearchFullScreenItemIcon = shimmerFrameLayout;
        this.shimmerSearchFullScreenItemSubTitleText = shimmerFrameLayout2;
        this.shimmerSearchFullScreenItemTitleText = shimmerFrameLayout3;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up the three placeholders in order. i tracks the current ID so the exception message
     * identifies the first one not found.
     */
    public static ItemSearchFullScreenLoadingBinding bind(View view) {
        int i = ResourceIds.shimmerSearchFullScreenItemIcon;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
        if (shimmerFrameLayout != null) {
            i = ResourceIds.shimmerSearchFullScreenItemSubTitleText;
            ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
            if (shimmerFrameLayout2 != null) {
                i = ResourceIds.shimmerSearchFullScreenItemTitleText;
                ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
                if (shimmerFrameLayout3 != null) {
                    // The root cast happens last, after every placeholder is found.
                    return new ItemSearchFullScreenLoadingBinding((ConstraintLayout) view, shimmerFrameLayout, shimmerFrameLayout2, shimmerFrameLayout3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSearchFullScreenLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated against viewGroup for layout params but is added to it only when attachToParent is
     * true.
     */
    public static ItemSearchFullScreenLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(Layout.item_search_fullscreen_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
