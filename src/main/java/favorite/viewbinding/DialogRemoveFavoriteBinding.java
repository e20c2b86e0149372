/*
 * Gives typed access to the views of the remove-favorite dialog layout. Both inflate overloads
 * create the layout and hand its root to bind, which finds five required child views by id and
 * passes them, with the root, to the constructor. bind can also be called on a root inflated
 * elsewhere. The object holds no other state, and getRoot returns the bound root.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;
import favoriteresources.ResourceLayouts;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class DialogRemoveFavoriteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView removeFavoriteDescription;
    public final AppCompatImageView removeFavoriteHandleBottomSheetIcon;
    public final SecondaryButton removeFavoriteNegative;
    public final PrimaryButton removeFavoritePositive;
    public final TextView removeFavoriteTitle;

    /**
     * Stores the references as given, with no null or type checks; only objects built by bind are
     * known to hold every view.
     */
    public DialogRemoveFavoriteBinding(
            final ConstraintLayout root,
            final TextView removeFavoriteDescription,
            final AppCompatImageView removeFavoriteHandleBottomSheetIcon,
            final SecondaryButton removeFavoriteNegative,
            final PrimaryButton removeFavoritePositive,
            final TextView removeFavoriteTitle
    ) {
        this.root = root;
        this.removeFavoriteDescription = removeFavoriteDescription;
        this.removeFavoriteHandleBottomSheetIcon = removeFavoriteHandleBottomSheetIcon;
        this.removeFavoriteNegative = removeFavoriteNegative;
        this.removeFavoritePositive = removeFavoritePositive;
        this.removeFavoriteTitle = removeFavoriteTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogRemoveFavoriteBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRemoveFavoriteBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is always false here: parent still supplies layout params for the root, and
        // attaching by hand below keeps the returned view the layout root rather than the parent,
        // which is what bind needs.
        final View root = inflater.inflate(
                ResourceLayouts.dialog_removefavorite,
                parent,
                false
        );
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRemoveFavoriteBinding bind(final View rootView) {
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping the return and
        // reaching the throw below.
        missingId: {
            // id is set before every lookup so that, after a break, it names the view that was not
            // found.
            id = ResourceIds.removeFavoriteDescription;
            final TextView removeFavoriteDescription = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (removeFavoriteDescription == null) {
                break missingId;
            }

            id = ResourceIds.removeFavoriteHandleBottomSheetIcon;
            final AppCompatImageView removeFavoriteHandleBottomSheetIcon = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (removeFavoriteHandleBottomSheetIcon == null) {
                break missingId;
            }

            id = ResourceIds.removeFavoriteNegative;
            final SecondaryButton removeFavoriteNegative = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            // Example: with the negative button absent, id still equals
            // ResourceIds.removeFavoriteNegative at the break, so the message names it, and the
            // positive button and title are never searched.
            if (removeFavoriteNegative == null) {
                break missingId;
            }

            id = ResourceIds.removeFavoritePositive;
            final PrimaryButton removeFavoritePositive = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (removeFavoritePositive == null) {
                break missingId;
            }

            id = ResourceIds.removeFavoriteTitle;
            final TextView removeFavoriteTitle = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (removeFavoriteTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new DialogRemoveFavoriteBinding(
                    (ConstraintLayout) rootView,
                    removeFavoriteDescription,
                    removeFavoriteHandleBottomSheetIcon,
                    removeFavoriteNegative,
                    removeFavoritePositive,
                    removeFavoriteTitle
            );
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
