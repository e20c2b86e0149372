/*
 * Binds the favorite-suggestion screen layout: a ConstraintLayout root with ten required children,
 * among them a FragmentContainerView, a ProgressBar, buttons and texts. inflate produces the
 * layout root and passes it to bind. bind looks up the ten views by id in field order and builds
 * the binding, or throws a NullPointerException naming the first id not found. Fields are final
 * and set only through the constructor.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.ResourceIds;
import favoriteresources.ResourceLayouts;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class ScreenFavoriteSuggestionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PrimaryButton favoriteSuggestionAcceptButton;
    public final MaterialButton favoriteSuggestionBackButton;
    /**
     * A second ConstraintLayout found beneath the root, distinct from root itself.
     */
    public final ConstraintLayout favoriteSuggestionBottomView;
    public final MaterialButton favoriteSuggestionCancelButton;
    public final TextView favoriteSuggestionDescriptionText;
    public final ImageView favoriteSuggestionIconImageView;
    /**
     * The FragmentContainerView is bound as a view only; no fragment is added to it here.
     */
    public final FragmentContainerView favoriteSuggestionMap;
    public final ProgressBar favoriteSuggestionProgress;
    /**
     * Typed SecondaryButton; a layout view with this id of another class fails bind with
     * ClassCastException.
     */
    public final SecondaryButton favoriteSuggestionRemindMeLaterTextView;
    public final TextView favoriteSuggestionTitleText;

    /**
     * Stores the root and its ten view arguments unchecked; several parameters share a type (two
     * MaterialButtons, two TextViews, two ConstraintLayouts), so a swapped argument still
     * compiles.
     */
    public ScreenFavoriteSuggestionBinding(
            final ConstraintLayout root,
            final PrimaryButton favoriteSuggestionAcceptButton,
            final MaterialButton favoriteSuggestionBackButton,
            final ConstraintLayout favoriteSuggestionBottomView,
            final MaterialButton favoriteSuggestionCancelButton,
            final TextView favoriteSuggestionDescriptionText,
            final ImageView favoriteSuggestionIconImageView,
            final FragmentContainerView favoriteSuggestionMap,
            final ProgressBar favoriteSuggestionProgress,
            final SecondaryButton favoriteSuggestionRemindMeLaterTextView,
            final TextView favoriteSuggestionTitleText
    ) {
        this.root = root;
        this.favoriteSuggestionAcceptButton = favoriteSuggestionAcceptButton;
        this.favoriteSuggestionBackButton = favoriteSuggestionBackButton;
        this.favoriteSuggestionBottomView = favoriteSuggestionBottomView;
        this.favoriteSuggestionCancelButton = favoriteSuggestionCancelButton;
        this.favoriteSuggestionDescriptionText = favoriteSuggestionDescriptionText;
        this.favoriteSuggestionIconImageView = favoriteSuggestionIconImageView;
        this.favoriteSuggestionMap = favoriteSuggestionMap;
        this.favoriteSuggestionProgress = favoriteSuggestionProgress;
        this.favoriteSuggestionRemindMeLaterTextView = favoriteSuggestionRemindMeLaterTextView;
        this.favoriteSuggestionTitleText = favoriteSuggestionTitleText;
    }

    /**
     * Returns the stored root as ConstraintLayout, the type bind cast rootView to.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root gets no parent-derived layout params and stays detached.
     */
    public static ScreenFavoriteSuggestionBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenFavoriteSuggestionBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the layout root; a non-null parent
        // still lets the root's layout_ attributes become params for that parent type.
        final View root = inflater.inflate(
                ResourceLayouts.screen_favorite_suggestion,
                parent,
                false
        );
        // addView runs before bind, so a bind failure leaves the root attached; a null parent with
        // attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenFavoriteSuggestionBinding bind(final View rootView) {
        // id lives outside the labeled block so the failing id is still readable after the break.
        int id;
        missingId: {
            // Lookups run alphabetically by field name: if both favoriteSuggestionMap and
            // favoriteSuggestionProgress are absent, the map is found missing first and the
            // progress bar is never searched.
            id = ResourceIds.favoriteSuggestionAcceptButton;
            // The found view is cast to PrimaryButton on assignment; a view of another class with
            // this id throws ClassCastException, not the missing-view exception.
            final PrimaryButton favoriteSuggestionAcceptButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionAcceptButton == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionBackButton;
            final MaterialButton favoriteSuggestionBackButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionBackButton == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionBottomView;
            final ConstraintLayout favoriteSuggestionBottomView = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionBottomView == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionCancelButton;
            final MaterialButton favoriteSuggestionCancelButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionCancelButton == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionDescriptionText;
            final TextView favoriteSuggestionDescriptionText = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionDescriptionText == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionIconImageView;
            final ImageView favoriteSuggestionIconImageView = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionIconImageView == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionMap;
            final FragmentContainerView favoriteSuggestionMap = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionMap == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionProgress;
            final ProgressBar favoriteSuggestionProgress = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionProgress == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionRemindMeLaterTextView;
            final SecondaryButton favoriteSuggestionRemindMeLaterTextView = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionRemindMeLaterTextView == null) {
                break missingId;
            }

            id = ResourceIds.favoriteSuggestionTitleText;
            final TextView favoriteSuggestionTitleText = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (favoriteSuggestionTitleText == null) {
                break missingId;
            }

            // Reached only after all ten lookups return non-null; rootView itself must be a
            // ConstraintLayout for this cast.
            return new ScreenFavoriteSuggestionBinding(
                    (ConstraintLayout) rootView,
                    favoriteSuggestionAcceptButton,
                    favoriteSuggestionBackButton,
                    favoriteSuggestionBottomView,
                    favoriteSuggestionCancelButton,
                    favoriteSuggestionDescriptionText,
                    favoriteSuggestionIconImageView,
                    favoriteSuggestionMap,
                    favoriteSuggestionProgress,
                    favoriteSuggestionRemindMeLaterTextView,
                    favoriteSuggestionTitleText
            );
        }
        // getResourceName gives the package:type/entry name of the failing id for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // Absence is reported by throwing rather than returning null, so no partly bound instance
        // escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
