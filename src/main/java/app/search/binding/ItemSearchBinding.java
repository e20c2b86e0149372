/*
 * Wraps the item_search layout's view tree so callers get its root ConstraintLayout and three
 * children as typed final fields. Instances are built by bind, which looks up each child by
 * resource id in turn and throws if any is absent. Both inflate overloads create the layout and
 * then hand it to bind, so every route ends in the same checks.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources13.Layout;
import app.resources13.ResourceIds;

public final class ItemSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView SearchItemDescriptionTextView;
    public final ImageView SearchItemIconImageView;
    public final TextView SearchItemShortAddressTextView;

    /**
     * No checks are done here. bind calls this only once all three children are non-null, so on
     * that route no field is null.
     */
    public ItemSearchBinding(ConstraintLayout root, TextView SearchItemDescriptionTextView, ImageView SearchItemIconImageView, TextView SearchItemShortAddressTextView) {
        this.root = root;
        this.SearchItemDescriptionTextView = SearchItemDescriptionTextView;
        this.SearchItemIconImageView = SearchItemIconImageView;
        this.SearchItemShortAddressTextView = SearchItemShortAddressTextView;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Lookups run description, icon, short address, and i holds the id of the latest lookup, so
     * the message names the first missing child. For example, if the icon is absent, i is
     * SearchItemIconImageView's id when control falls through to the throw, and the short address
     * is never looked up.
     */
    public static ItemSearchBinding bind(View view) {
        int i = ResourceIds.SearchItemDescriptionTextView;
        TextView SearchItemDescriptionTextView = ViewBindings.findChildViewById(view, i);
        if (SearchItemDescriptionTextView != null) {
            i = ResourceIds.SearchItemIconImageView;
            ImageView SearchItemIconImageView = ViewBindings.findChildViewById(view, i);
            if (SearchItemIconImageView != null) {
                i = ResourceIds.SearchItemShortAddressTextView;
                TextView SearchItemShortAddressTextView = ViewBindings.findChildViewById(view, i);
                if (SearchItemShortAddressTextView != null) {
                    // The root is cast only after all three children were found. A root that is
                    // not a ConstraintLayout fails here with ClassCastException, not with the
                    // missing-view exception.
                    return new ItemSearchBinding((ConstraintLayout) view, SearchItemDescriptionTextView, SearchItemIconImageView, SearchItemShortAddressTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating without attaching lets the parent supply layout params. The view is added to
     * viewGroup only when attachToParent is true, and viewGroup must then be non-null.
     */
    public static ItemSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.item_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
