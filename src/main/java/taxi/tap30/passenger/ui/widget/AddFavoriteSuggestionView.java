/*
 * Wraps a layout with a cancel button and a favorite-suggestion selection view, and routes clicks
 * from both to one AddFavoriteSuggestionViewListener. The public fields are filled by the binding
 * class and read only through getters that throw while a field is null, so setCallback and
 * showJustRequiredViews need binding to be done first. setCallback adapts the listener for the
 * selection view and hooks the cancel click, while showJustRequiredViews hides whichever
 * suggestion is already saved.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import butterknife.BindView;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

import app.core.ui.widget.annotation.SimpleLayoutSpec;

@SimpleLayoutSpec(layout = R.layout.view_add_favoritesuggestion)
public final class AddFavoriteSuggestionView extends SimpleLayout {

    @BindView(R.id.add_favoritesuggest_cancel)
    public SmartButton cancelFavoriteSuggestion;
    @BindView(R.id.favoritesuggestion_locations)
    public FavoriteSuggestionSelectionView favoriteSuggestionSelectionView;

    public AddFavoriteSuggestionView(Context context) {
        super(context);
    }

    public AddFavoriteSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFavoriteSuggestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyAttributes(TypedArray typedArray) {

    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Runs after the base setup; the getter throws an uninitialized-property exception if the
        // button field is still null at this point.
        getCancelFavoriteSuggestion().enableMode(SmartButton.Mode.Inverse);
    }

    /**
     * Each call replaces both the selection view's callback and the cancel button's click
     * listener, so only the latest listener receives events.
     */
    public final void setCallback(final AddFavoriteSuggestionViewListener listener) {
        getFavoriteSuggestionSelectionView().setCallback(new FavoriteSuggestionCallbackAdapter(listener));
        getCancelFavoriteSuggestion().setOnClickListener(view -> listener.onCancelClicked());
    }

    /**
     * Returns the bound button, or throws Kotlin's UninitializedPropertyAccessException when the
     * field is null, as before binding or after unbind; the trailing return is never reached.
     */
    public final SmartButton getCancelFavoriteSuggestion() {
        SmartButton smartButton = this.cancelFavoriteSuggestion;
        if (smartButton != null) {
            return smartButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cancelFavoriteSuggestion");
        return null;
    }

    public final void setCancelFavoriteSuggestion(SmartButton smartButton) {
        this.cancelFavoriteSuggestion = smartButton;
    }

    public final FavoriteSuggestionSelectionView getFavoriteSuggestionSelectionView() {
        FavoriteSuggestionSelectionView favoriteSuggestionSelectionView = this.favoriteSuggestionSelectionView;
        if (favoriteSuggestionSelectionView != null) {
            return favoriteSuggestionSelectionView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favoriteSuggestionSelectionView");
        return null;
    }

    public final void setFavoriteSuggestionSelectionView(FavoriteSuggestionSelectionView favoriteSuggestionSelectionView) {
        this.favoriteSuggestionSelectionView = favoriteSuggestionSelectionView;
    }

    /**
     * Hides the suggestion that is already saved so only the missing one is offered: home saved
     * alone hides HOME, work saved alone hides WORK, and neither saved hides nothing. Both saved
     * is rejected with SavedLocationsException.
     */
    public final void showJustRequiredViews(boolean isHomeSaved, boolean isWorkSaved) throws SavedLocationsException {
        if (isHomeSaved && isWorkSaved) {
            throw new SavedLocationsException("Based on NorthCab design: If home and work both are saved you shouldn't show this view: " + this + ".");
        } else if (isHomeSaved) {
            getFavoriteSuggestionSelectionView().hideView(FavoriteSuggestionSelectionView.SuggestionType.HOME);
        } else if (isWorkSaved) {
            getFavoriteSuggestionSelectionView().hideView(FavoriteSuggestionSelectionView.SuggestionType.WORK);
        }
    }

    public interface AddFavoriteSuggestionViewListener {

        void onCancelClicked();

        void onFavoriteSuggestionClicked(FavoriteSuggestionSelectionView.SuggestionType suggestionType);
    }

    /**
     * Extends Throwable directly, so it is a checked exception and every caller of
     * showJustRequiredViews must catch or declare it.
     */
    public static final class SavedLocationsException extends Throwable {
        public SavedLocationsException(String message) {
            super(message);
        }
    }
}
