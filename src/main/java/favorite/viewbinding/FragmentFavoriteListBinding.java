/*
 * Wraps the favorite-list fragment layout, whose root is a single ComposeView; bind checks and
 * casts that root and stores it twice, as root and as composeView.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import favoriteresources.ResourceLayouts;

public final class FragmentFavoriteListBinding implements ViewBinding {
    public final ComposeView root;
    public final ComposeView composeView;

    public FragmentFavoriteListBinding(
            final ComposeView root,
            final ComposeView composeView
    ) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    public ComposeView getRoot() {
        return root;
    }

    public static FragmentFavoriteListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFavoriteListBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(
                ResourceLayouts.fragment_favorite_list,
                parent,
                false
        );
        // With attachToParent true, parent cannot be null, and the root is added before bind
        // checks its type.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavoriteListBinding bind(final View rootView) {
        // Fails fast with a NullPointerException whose message is rootView, before any cast.
        Objects.requireNonNull(rootView, "rootView");
        final ComposeView composeView = (ComposeView) rootView;
        // Both constructor arguments are the same cast rootView, so changes through either field
        // affect the one view.
        return new FragmentFavoriteListBinding(
                (ComposeView) rootView,
                composeView
        );
    }
}
