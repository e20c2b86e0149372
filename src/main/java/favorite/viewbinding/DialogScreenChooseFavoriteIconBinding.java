/*
 * Binds the choose-favorite-icon dialog layout: a LinearLayout root with a header icon, a header
 * title and a RecyclerView list. inflate always finishes in bind, and bind either returns all
 * three views or throws, naming the first missing id.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;
import favoriteresources.ResourceLayouts;

public final class DialogScreenChooseFavoriteIconBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView chooseFavoriteIconHeaderIcon;
    public final TextView chooseFavoriteIconHeaderTitle;
    /**
     * Only the RecyclerView reference is held; no adapter or layout manager is set here.
     */
    public final RecyclerView chooseFavoriteIconList;

    /**
     * Takes the views in the same order bind finds them and stores them unchecked.
     */
    public DialogScreenChooseFavoriteIconBinding(
            final LinearLayout root,
            final ImageView chooseFavoriteIconHeaderIcon,
            final TextView chooseFavoriteIconHeaderTitle,
            final RecyclerView chooseFavoriteIconList
    ) {
        this.root = root;
        this.chooseFavoriteIconHeaderIcon = chooseFavoriteIconHeaderIcon;
        this.chooseFavoriteIconHeaderTitle = chooseFavoriteIconHeaderTitle;
        this.chooseFavoriteIconList = chooseFavoriteIconList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogScreenChooseFavoriteIconBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogScreenChooseFavoriteIconBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated unattached so the returned view is the layout root even when a parent is given;
        // the parent, if non-null, only shapes its layout params.
        final View root = inflater.inflate(
                ResourceLayouts.dialog_screen_choose_favorite_icon,
                parent,
                false
        );
        // If bind throws, the root has already been added to parent by this point.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogScreenChooseFavoriteIconBinding bind(final View rootView) {
        int id;
        // A null from any of the three lookups breaks to the throw; id keeps the failing value,
        // e.g. ResourceIds.chooseFavoriteIconList when only the list is absent, after both header
        // views were found.
        missingId: {
            id = ResourceIds.chooseFavoriteIconHeaderIcon;
            final ImageView chooseFavoriteIconHeaderIcon = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (chooseFavoriteIconHeaderIcon == null) {
                break missingId;
            }

            id = ResourceIds.chooseFavoriteIconHeaderTitle;
            final TextView chooseFavoriteIconHeaderTitle = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (chooseFavoriteIconHeaderTitle == null) {
                break missingId;
            }

            id = ResourceIds.chooseFavoriteIconList;
            final RecyclerView chooseFavoriteIconList = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (chooseFavoriteIconList == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new DialogScreenChooseFavoriteIconBinding(
                    (LinearLayout) rootView,
                    chooseFavoriteIconHeaderIcon,
                    chooseFavoriteIconHeaderTitle,
                    chooseFavoriteIconList
            );
        }
        // Builds the message from the resource name of the failing id and throws
        // NullPointerException.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
