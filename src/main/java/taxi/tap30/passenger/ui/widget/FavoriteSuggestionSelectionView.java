/*
 * Shows home, work and other suggestion choices and reports which one was tapped to a single
 * SuggestionListener. FavoriteSuggestionSelectionView_ViewBinding sends clicks to the three
 * handlers, and each handler passes its SuggestionType to callback when one is set. hideView can
 * hide the home or work choice, but refuses OTHER by throwing UnsupportedHideTypeException.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import kotlin.jvm.internal.Intrinsics;

import taxi.tapsi.passenger.R;

import app.shared.passenger.ui.annotation.LayoutConfig;
import app.shared.passenger.ViewIds;
import app.shared.passenger.util.RecyclerViewUtils;

@LayoutConfig(layout = R.layout.view_favoritesuggestion_selection)
public final class FavoriteSuggestionSelectionView extends SimpleLayout {
    public static final int $stable = 8;

    @BindView(R.id.homeSuggest)
    public View homeSuggest;

    @BindView(R.id.otherSuggest)
    public View otherSuggest;
    /**
     * Null until setCallback is called, and while it is null, taps are dropped without any effect.
     */
    public SuggestionListener callback;

    public FavoriteSuggestionSelectionView(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Called by the binding's debounced click listener on the homeSuggest view.
     */
    @OnClick({R.id.homeSuggest})
    public final void onHomeSuggestionClickListener() {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        final SuggestionListener callback = this.callback;
        if (callback != null) {
            callback.onSuggestionClicked(SuggestionType.HOME);
        }
    }

    @OnClick({R.id.otherSuggest})
    public final void onOtherSuggestionClickListener() {
        final SuggestionListener callback = this.callback;
        if (callback != null) {
            callback.onSuggestionClicked(SuggestionType.OTHER);
        }
    }

    /**
     * Work has no field in this class, but the binding still attaches a click listener that calls
     * this handler.
     */
    @OnClick({R.id.workSuggest})
    public final void onWorkSuggestionClickListener() {
        final SuggestionListener callback = this.callback;
        if (callback != null) {
            callback.onSuggestionClicked(SuggestionType.WORK);
        }
    }

    /**
     * Rejects null, so this method can replace the listener but never clear it.
     */
    public final void setCallback(final SuggestionListener callback) {
        Intrinsics.checkNotNullParameter(callback, "listener");
        this.callback = callback;
    }

    public final View getHomeSuggest() {
        final View homeSuggest = this.homeSuggest;
        if (homeSuggest != null) {
            return homeSuggest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeSuggest");
        return null;
    }

    public final View getOtherSuggest() {
        final View otherSuggest = this.otherSuggest;
        if (otherSuggest != null) {
            return otherSuggest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("otherSuggest");
        return null;
    }

    /**
     * WORK looks up the work view by id and casts it to FavoriteSuggestionTypeView, while HOME
     * uses the bound field. Example: hideView(OTHER) reaches the default branch and throws, with
     * the type name in its message.
     */
    public final void hideView(final SuggestionType suggestionType) {
        Intrinsics.checkNotNullParameter(suggestionType, "type");
        switch (suggestionType) {
            case WORK: {
                final FavoriteSuggestionTypeView favoriteSuggestionTypeView = (FavoriteSuggestionTypeView)this.findViewById(ViewIds.workSuggest);
                // Throws if no view with that id is found, before anything is hidden.
                Intrinsics.checkNotNullExpressionValue(favoriteSuggestionTypeView, "workSuggest");
                RecyclerViewUtils.hide((View)favoriteSuggestionTypeView);
                return;
            }
            case HOME: {
                RecyclerViewUtils.hide(this.getHomeSuggest());
                return;
            }
            default: {
                throw new UnsupportedHideTypeException("Based on Acme design: You can't hide this type of view: " + suggestionType + '.');
            }
        }
    }

    @Override
    public void init(final Context context, final AttributeSet set) {
        super.init(context, set);
    }

    public final void setHomeSuggest(final View homeSuggest) {
        Intrinsics.checkNotNullParameter(homeSuggest, "<set-?>");
        this.homeSuggest = homeSuggest;
    }

    public final void setOtherSuggest(final View otherSuggest) {
        Intrinsics.checkNotNullParameter(otherSuggest, "<set-?>");
        this.otherSuggest = otherSuggest;
    }

    public FavoriteSuggestionSelectionView(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FavoriteSuggestionSelectionView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void applyAttributes(final TypedArray array) {
    }

    /**
     * Extends UnsupportedOperationException, which is unchecked, so callers of hideView need not
     * declare it.
     */
    public static final class UnsupportedHideTypeException extends UnsupportedOperationException {
        public static final int $stable = 0;

        /**
         * Rejects a null message after passing it to the superclass.
         */
        public UnsupportedHideTypeException(final String s) {
            super(s);
            Intrinsics.checkNotNullParameter(s, "message");
        }
    }

    /**
     * Implemented by the owner and handed to setCallback; it is called once per handled click.
     */
    public interface SuggestionListener {
        void onSuggestionClicked(final SuggestionType type);
    }

    /**
     * Clicks can report all three values, but hideView accepts only HOME and WORK.
     */
    public enum SuggestionType {
        HOME,
        WORK,
        OTHER;
    }
}
