/*
 * Binds the select-favorite-on-map screen, whose layout root is a single ComposeView held as both
 * root and favoriteMapComposeView.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import favoriteresources.ResourceLayouts;

public final class ScreenSelectFavoriteOnMapBinding implements ViewBinding {
    public final ComposeView root;
    /**
     * Always the same object as root when built by bind.
     */
    public final ComposeView favoriteMapComposeView;

    public ScreenSelectFavoriteOnMapBinding(
            final ComposeView root,
            final ComposeView favoriteMapComposeView
    ) {
        this.root = root;
        this.favoriteMapComposeView = favoriteMapComposeView;
    }

    @Override
    public ComposeView getRoot() {
        return root;
    }

    public static ScreenSelectFavoriteOnMapBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenSelectFavoriteOnMapBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflation never attaches, so the view handed to bind is the ComposeView root rather than
        // parent.
        final View root = inflater.inflate(
                ResourceLayouts.screen_select_favorite_on_map,
                parent,
                false
        );
        // parent must be non-null here when attachToParent is true, and the root is already
        // attached if bind then fails on its type.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenSelectFavoriteOnMapBinding bind(final View rootView) {
        // A null rootView throws NullPointerException carrying the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // There is no id lookup; a root that is not a ComposeView throws ClassCastException.
        final ComposeView composeView = (ComposeView) rootView;
        return new ScreenSelectFavoriteOnMapBinding(
                (ComposeView) rootView,
                composeView
        );
    }
}
