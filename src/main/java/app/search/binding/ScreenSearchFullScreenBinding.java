/*
 * Binds the screen_search_fullscreen layout, whose ConstraintLayout root carries an input field, a
 * back button, a voice icon, a card, a RecyclerView, two plain views and a nested layout. bind
 * resolves these children one at a time in a fixed order. It finds the nested layout as a plain
 * View and then binds it through SearchNoResultBinding.bind, so that layout's own children are
 * checked there. The root is stored twice, as root and as searchBarContainer. Both inflate
 * overloads create the layout and route it through bind.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources13.Layout;
import app.resources13.ResourceIds;

public final class ScreenSearchFullScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View dummyView;
    public final View searchBackgroundView;
    /**
     * Not looked up by id: bind passes the root view here, so this field and root refer to the
     * same ConstraintLayout.
     */
    public final ConstraintLayout searchBarContainer;
    public final ImageView searchBarVoiceIcon;
    /**
     * A nested binding, not a view. Its children are reached through this object's own fields.
     */
    public final SearchNoResultBinding searchNoResultLayout;
    public final RecyclerView searchRecyclerView;
    public final ImageView searchScreenBackButton;
    public final CardView searchScreenBoxBackground;
    public final EditText searchScreenInput;

    /**
     * Assigns without checks. On the bind route, root and searchBarContainer arrive as the same
     * object.
     */
    public ScreenSearchFullScreenBinding(ConstraintLayout root, View dummyView, View searchBackgroundView, ConstraintLayout searchBarContainer, ImageView searchBarVoiceIcon, SearchNoResultBinding searchNoResultLayout, RecyclerView searchRecyclerView, ImageView searchScreenBackButton, CardView searchScreenBoxBackground, EditText searchScreenInput) {
        this.root = root;
        this.dummyView = dummyView;
        this.searchBackgroundView = searchBackgroundView;
        this.searchBarContainer = searchBarContainer;
        this.searchBarVoiceIcon = searchBarVoiceIcon;
        this.searchNoResultLayout = searchNoResultLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchScreenBackButton = searchScreenBackButton;
        this.searchScreenBoxBackground = searchScreenBoxBackground;
        this.searchScreenInput = searchScreenInput;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Order: dummyView, searchBackgroundView, voice icon, no-result layout, recycler, back button,
     * card, input. Each failure jumps to the throw with i still holding the id just tried. For
     * example, a missing back button leaves i at searchScreenBackButton after five successful
     * lookups.
     */
    public static ScreenSearchFullScreenBinding bind(View view) {
        View searchBackgroundView;
        View findChildViewById2;
        int i = ResourceIds.dummyView;
        View dummyView = ViewBindings.findChildViewById(view, i);
        // The assignment to i sits inside the argument, so it runs before the lookup. If this
        // lookup fails, the message names searchBackgroundView. These two views are kept as plain
        // View, so any view class is accepted.
        if (dummyView != null && (searchBackgroundView = ViewBindings.findChildViewById(view, (i = ResourceIds.searchBackgroundView))) != null) {
            // The cast happens after only two lookups. A root that is not a ConstraintLayout
            // throws ClassCastException even if later children are missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = ResourceIds.searchBarVoiceIcon;
            ImageView searchBarVoiceIcon = ViewBindings.findChildViewById(view, i);
            // The && short-circuits, so the no-result layout is looked up only when the voice icon
            // was found.
            if (searchBarVoiceIcon != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = ResourceIds.searchNoResultLayout))) != null) {
                // Runs before the remaining lookups. If SearchNoResultBinding.bind throws, that
                // exception propagates, and the recycler, back button, card and input are not
                // checked.
                SearchNoResultBinding searchNoResultLayout = SearchNoResultBinding.bind(findChildViewById2);
                i = ResourceIds.searchRecyclerView;
                RecyclerView searchRecyclerView = ViewBindings.findChildViewById(view, i);
                if (searchRecyclerView != null) {
                    i = ResourceIds.searchScreenBackButton;
                    ImageView searchScreenBackButton = ViewBindings.findChildViewById(view, i);
                    if (searchScreenBackButton != null) {
                        i = ResourceIds.searchScreenBoxBackground;
                        CardView searchScreenBoxBackground = ViewBindings.findChildViewById(view, i);
                        if (searchScreenBoxBackground != null) {
                            i = ResourceIds.searchScreenInput;
                            EditText searchScreenInput = ViewBindings.findChildViewById(view, i);
                            if (searchScreenInput != null) {
                                return new ScreenSearchFullScreenBinding(constraintLayout, dummyView, searchBackgroundView, constraintLayout, searchBarVoiceIcon, searchNoResultLayout, searchRecyclerView, searchScreenBackButton, searchScreenBoxBackground, searchScreenInput);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ScreenSearchFullScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that attachToParent alone decides whether it is added to
     * viewGroup. viewGroup must be non-null when attachToParent is true.
     */
    public static ScreenSearchFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.screen_search_fullscreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
