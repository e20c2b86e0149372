/*
 * Binds a layout whose root is itself a ComposeView, so no child lookups are made and both fields
 * refer to one view.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import favoriteresources.ResourceLayouts;

public final class FragmentAddFavoriteSubmitBinding implements ViewBinding {
    public final ComposeView root;
    public final ComposeView composeView;

    public FragmentAddFavoriteSubmitBinding(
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

    public static FragmentAddFavoriteSubmitBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddFavoriteSubmitBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Unattached inflation keeps the returned view the ComposeView root, not the parent.
        final View root = inflater.inflate(
                ResourceLayouts.fragment_add_favorite_submit,
                parent,
                false
        );
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddFavoriteSubmitBinding bind(final View rootView) {
        // A null rootView throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // A root of another class throws ClassCastException; on success root and composeView are
        // the same object.
        final ComposeView composeView = (ComposeView) rootView;
        return new FragmentAddFavoriteSubmitBinding(
                (ComposeView) rootView,
                composeView
        );
    }
}
