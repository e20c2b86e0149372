/*
 * Binds the item_search_fullscreen layout: a ConstraintLayout root holding a distance text, an
 * icon, a subtitle and a title, each kept as a typed final field. bind resolves the four children
 * in a fixed order. It either builds the object or throws an exception naming the child it could
 * not find. The inflate overloads inflate the layout and pass the result to bind, and getRoot
 * returns the root given to the constructor.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources13.Layout;
import app.resources13.ResourceIds;

public final class ItemSearchFullScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView searchFullScreenItemDistanceText;
    public final AppCompatImageView searchFullScreenItemIcon;
    public final AppCompatTextView searchFullScreenItemSubTitleText;
    public final AppCompatTextView searchFullScreenItemTitleText;

    /**
     * The constructor checks nothing. bind calls it only when all four children are non-null, so
     * fields built that way are never null.
     */
    public ItemSearchFullScreenBinding(ConstraintLayout root, AppCompatTextView searchFullScreenItemDistanceText, AppCompatImageView searchFullScreenItemIcon, AppCompatTextView searchFullScreenItemSubTitleText, AppCompatTextView searchFullScreenItemTitleText) {
        this.root = root;
        this.searchFullScreenItemDistanceText = searchFullScreenItemDistanceText;
        this.searchFullScreenItemIcon = searchFullScreenItemIcon;
        this.searchFullScreenItemSubTitleText = searchFullScreenItemSubTitleText;
        this.searchFullScreenItemTitleText = searchFullScreenItemTitleText;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Children are looked up in the order distance, icon, subtitle, title, and each id is stored
     * in i before its lookup. When a lookup yields null the nested ifs fall through, and the
     * exception text ends with that id's resource name. If only the title is missing, the message
     * names the title after three successful lookups.
     */
    public static ItemSearchFullScreenBinding bind(View view) {
        int i = ResourceIds.searchFullScreenItemDistanceText;
        // findChildViewById is generic, so the type is checked at this assignment. A child with
        // this id but of an unrelated class throws ClassCastException rather than taking the null
        // path.
        AppCompatTextView searchFullScreenItemDistanceText = ViewBindings.findChildViewById(view, i);
        if (searchFullScreenItemDistanceText != null) {
            i = ResourceIds.searchFullScreenItemIcon;
            AppCompatImageView searchFullScreenItemIcon = ViewBindings.findChildViewById(view, i);
            if (searchFullScreenItemIcon != null) {
                i = ResourceIds.searchFullScreenItemSubTitleText;
                AppCompatTextView searchFullScreenItemSubTitleText = ViewBindings.findChildViewById(view, i);
                if (searchFullScreenItemSubTitleText != null) {
                    i = ResourceIds.searchFullScreenItemTitleText;
                    AppCompatTextView searchFullScreenItemTitleText = ViewBindings.findChildViewById(view, i);
                    if (searchFullScreenItemTitleText != null) {
                        return new ItemSearchFullScreenBinding((ConstraintLayout) view, searchFullScreenItemDistanceText, searchFullScreenItemIcon, searchFullScreenItemSubTitleText, searchFullScreenItemTitleText);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName turns the int
        // id in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemSearchFullScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false so that adding the view is controlled by attachToParent alone. Parent layout params
     * still apply; attachToParent true with a null viewGroup fails at addView.
     */
    public static ItemSearchFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.item_search_fullscreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
