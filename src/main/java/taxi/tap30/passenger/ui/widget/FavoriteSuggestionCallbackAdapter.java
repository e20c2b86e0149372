/*
 * Adapts the selection view's SuggestionListener to AddFavoriteSuggestionView's listener by
 * forwarding each clicked suggestion type.
 */
package taxi.tap30.passenger.ui.widget;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSuggestionCallbackAdapter implements FavoriteSuggestionSelectionView.SuggestionListener {

    public final AddFavoriteSuggestionView.AddFavoriteSuggestionViewListener listener;

    public FavoriteSuggestionCallbackAdapter(AddFavoriteSuggestionView.AddFavoriteSuggestionViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuggestionClicked(FavoriteSuggestionSelectionView.SuggestionType suggestionType) {
        // A null type throws NullPointerException naming the parameter before the listener is
        // called.
        Intrinsics.checkNotNullParameter(suggestionType, "type");
        this.listener.onFavoriteSuggestionClicked(suggestionType);
    }
}
