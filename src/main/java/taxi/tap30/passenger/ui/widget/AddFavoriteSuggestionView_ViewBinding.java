/*
 * Generated ButterKnife binder that finds the cancel button and selection view inside the given
 * root and stores them in AddFavoriteSuggestionView's public fields; unbind nulls them again,
 * after which the view's getters throw.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class AddFavoriteSuggestionView_ViewBinding implements Unbinder {
    public AddFavoriteSuggestionView target;

    /**
     * Uses the view itself as the search root, so both child ids must exist inside its own layout.
     */
    public AddFavoriteSuggestionView_ViewBinding(AddFavoriteSuggestionView addFavoriteSuggestionView) {
        this(addFavoriteSuggestionView, addFavoriteSuggestionView);
    }

    public AddFavoriteSuggestionView_ViewBinding(AddFavoriteSuggestionView addFavoriteSuggestionView, View view) {
        this.target = addFavoriteSuggestionView;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, naming the field in the message.
        addFavoriteSuggestionView.cancelFavoriteSuggestion = (SmartButton) Utils.findRequiredViewAsType(view, R.id.add_favoritesuggest_cancel, "field 'cancelFavoriteSuggestion'", SmartButton.class);
        addFavoriteSuggestionView.favoriteSuggestionSelectionView = (FavoriteSuggestionSelectionView) Utils.findRequiredViewAsType(view, R.id.favoritesuggestion_locations, "field 'favoriteSuggestionSelectionView'", FavoriteSuggestionSelectionView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AddFavoriteSuggestionView addFavoriteSuggestionView = this.target;
        if (addFavoriteSuggestionView != null) {
            this.target = null;
            addFavoriteSuggestionView.cancelFavoriteSuggestion = null;
            addFavoriteSuggestionView.favoriteSuggestionSelectionView = null;
            return;
        }
        // A second unbind reaches here, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
