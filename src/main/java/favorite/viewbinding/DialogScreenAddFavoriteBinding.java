/*
 * Binds the add-favorite dialog layout, a LinearLayout root holding sixteen required child views,
 * to typed fields. inflate creates the layout and always ends in bind. bind looks up each child by
 * id in field order and either returns a fully populated instance or throws, naming the first id
 * it could not find. Every field is final and set once by the constructor, so binding another
 * inflated layout needs a new instance.
 */
package favorite.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ResourceIds;
import favoriteresources.ResourceLayouts;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView;

public final class DialogScreenAddFavoriteBinding implements ViewBinding {
    /**
     * The same view bind received, cast to LinearLayout; getRoot returns it with this narrower
     * type in place of View.
     */
    public final LinearLayout root;
    public final SecondaryButton addFavoriteCancelButton;
    public final MaterialButton addFavoriteChooseIconButton;
    public final ImageView addFavoriteChooseIconButtonTriangle;
    /**
     * A ConstraintLayout found by id beneath the root, separate from root itself.
     */
    public final ConstraintLayout addFavoriteContainerLayout;
    public final TextView addFavoriteDetailsInfoText;
    /**
     * Each text input is bound alongside its TextInputLayout as a separate field; both are
     * required, so removing either from the layout makes bind throw.
     */
    public final TextInputEditText addFavoriteDetailsInput;
    public final TextInputLayout addFavoriteDetailsInputLayout;
    public final ImageView addFavoriteHeaderIcon;
    public final TextView addFavoriteHeaderTitle;
    /**
     * The home, other and work FavoriteButtonView fields come from three separate ids and are
     * checked one by one in bind.
     */
    public final FavoriteButtonView addFavoriteHomeFavoriteTypeButton;
    public final FavoriteButtonView addFavoriteOtherFavoriteTypeButton;
    public final ProgressBar addFavoritePageLoading;
    public final PrimaryButton addFavoriteSaveButton;
    public final TextInputEditText addFavoriteTitleInput;
    public final TextInputLayout addFavoriteTitleInputLayout;
    public final FavoriteButtonView addFavoriteWorkFavoriteTypeButton;

    /**
     * Assigns the seventeen arguments in parameter order with no validation; many parameters share
     * a type, so a swapped argument still compiles and must be caught by reading the order.
     */
    public DialogScreenAddFavoriteBinding(
            final LinearLayout root,
            final SecondaryButton addFavoriteCancelButton,
            final MaterialButton addFavoriteChooseIconButton,
            final ImageView addFavoriteChooseIconButtonTriangle,
            final ConstraintLayout addFavoriteContainerLayout,
            final TextView addFavoriteDetailsInfoText,
            final TextInputEditText addFavoriteDetailsInput,
            final TextInputLayout addFavoriteDetailsInputLayout,
            final ImageView addFavoriteHeaderIcon,
            final TextView addFavoriteHeaderTitle,
            final FavoriteButtonView addFavoriteHomeFavoriteTypeButton,
            final FavoriteButtonView addFavoriteOtherFavoriteTypeButton,
            final ProgressBar addFavoritePageLoading,
            final PrimaryButton addFavoriteSaveButton,
            final TextInputEditText addFavoriteTitleInput,
            final TextInputLayout addFavoriteTitleInputLayout,
            final FavoriteButtonView addFavoriteWorkFavoriteTypeButton
    ) {
        this.root = root;
        this.addFavoriteCancelButton = addFavoriteCancelButton;
        this.addFavoriteChooseIconButton = addFavoriteChooseIconButton;
        this.addFavoriteChooseIconButtonTriangle = addFavoriteChooseIconButtonTriangle;
        this.addFavoriteContainerLayout = addFavoriteContainerLayout;
        this.addFavoriteDetailsInfoText = addFavoriteDetailsInfoText;
        this.addFavoriteDetailsInput = addFavoriteDetailsInput;
        this.addFavoriteDetailsInputLayout = addFavoriteDetailsInputLayout;
        this.addFavoriteHeaderIcon = addFavoriteHeaderIcon;
        this.addFavoriteHeaderTitle = addFavoriteHeaderTitle;
        this.addFavoriteHomeFavoriteTypeButton = addFavoriteHomeFavoriteTypeButton;
        this.addFavoriteOtherFavoriteTypeButton = addFavoriteOtherFavoriteTypeButton;
        this.addFavoritePageLoading = addFavoritePageLoading;
        this.addFavoriteSaveButton = addFavoriteSaveButton;
        this.addFavoriteTitleInput = addFavoriteTitleInput;
        this.addFavoriteTitleInputLayout = addFavoriteTitleInputLayout;
        this.addFavoriteWorkFavoriteTypeButton = addFavoriteWorkFavoriteTypeButton;
    }

    /**
     * Overrides ViewBinding.getRoot with the covariant LinearLayout type, returning the root
     * stored by the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so no layout params come from a container and the root stays
     * detached.
     */
    public static DialogScreenAddFavoriteBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogScreenAddFavoriteBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflation never attaches directly, so the View returned is the layout root even when
        // attachToParent is true; a non-null parent only shapes the root's layout params.
        final View root = inflater.inflate(
                ResourceLayouts.dialog_screen_add_favorite,
                parent,
                false
        );
        // A null parent with attachToParent true fails at addView. Because addView runs before
        // bind, a bind failure leaves the root already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogScreenAddFavoriteBinding bind(final View rootView) {
        // id is declared outside the block so its last value survives the break and can be read at
        // the throw.
        int id;
        // The labeled block turns each null lookup into a jump to the throw after it; the block
        // only completes by returning.
        missingId: {
            // Lookups follow field order, which is alphabetical by name, so when several views are
            // absent the error names the one that sorts first. With both addFavoriteSaveButton and
            // addFavoriteTitleInput missing, the message names addFavoriteSaveButton.
            id = ResourceIds.addFavoriteCancelButton;
            // The generic result is cast to the local's type on assignment, so a view with the
            // right id but the wrong class throws ClassCastException rather than the missing-view
            // exception.
            final SecondaryButton addFavoriteCancelButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteCancelButton == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteChooseIconButton;
            final MaterialButton addFavoriteChooseIconButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteChooseIconButton == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteChooseIconButtonTriangle;
            final ImageView addFavoriteChooseIconButtonTriangle = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteChooseIconButtonTriangle == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteContainerLayout;
            final ConstraintLayout addFavoriteContainerLayout = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteContainerLayout == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteDetailsInfoText;
            final TextView addFavoriteDetailsInfoText = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteDetailsInfoText == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteDetailsInput;
            final TextInputEditText addFavoriteDetailsInput = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteDetailsInput == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteDetailsInputLayout;
            final TextInputLayout addFavoriteDetailsInputLayout = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteDetailsInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteHeaderIcon;
            final ImageView addFavoriteHeaderIcon = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteHeaderIcon == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteHeaderTitle;
            final TextView addFavoriteHeaderTitle = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteHeaderTitle == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteHomeFavoriteTypeButton;
            final FavoriteButtonView addFavoriteHomeFavoriteTypeButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteHomeFavoriteTypeButton == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteOtherFavoriteTypeButton;
            final FavoriteButtonView addFavoriteOtherFavoriteTypeButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteOtherFavoriteTypeButton == null) {
                break missingId;
            }

            id = ResourceIds.addFavoritePageLoading;
            final ProgressBar addFavoritePageLoading = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoritePageLoading == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteSaveButton;
            final PrimaryButton addFavoriteSaveButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteSaveButton == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteTitleInput;
            final TextInputEditText addFavoriteTitleInput = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteTitleInput == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteTitleInputLayout;
            final TextInputLayout addFavoriteTitleInputLayout = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteTitleInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.addFavoriteWorkFavoriteTypeButton;
            final FavoriteButtonView addFavoriteWorkFavoriteTypeButton = ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (addFavoriteWorkFavoriteTypeButton == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; rootView must itself be a
            // LinearLayout or this cast throws ClassCastException.
            return new DialogScreenAddFavoriteBinding(
                    (LinearLayout) rootView,
                    addFavoriteCancelButton,
                    addFavoriteChooseIconButton,
                    addFavoriteChooseIconButtonTriangle,
                    addFavoriteContainerLayout,
                    addFavoriteDetailsInfoText,
                    addFavoriteDetailsInput,
                    addFavoriteDetailsInputLayout,
                    addFavoriteHeaderIcon,
                    addFavoriteHeaderTitle,
                    addFavoriteHomeFavoriteTypeButton,
                    addFavoriteOtherFavoriteTypeButton,
                    addFavoritePageLoading,
                    addFavoriteSaveButton,
                    addFavoriteTitleInput,
                    addFavoriteTitleInputLayout,
                    addFavoriteWorkFavoriteTypeButton
            );
        }
        // id still holds the value from the lookup that broke out; getResourceName converts it to
        // the package:type/entry resource name used in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with this message, not as a null
        // return, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
