/*
 * Binds a FavoriteSuggestionSelectionView. It finds the home, other and work views under a root,
 * stores home and other in the view's fields, and attaches debounced click listeners that call the
 * matching handlers. It keeps its own reference to each of the three views so that unbind can
 * detach their listeners.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class FavoriteSuggestionSelectionView_ViewBinding implements Unbinder
{
    public FavoriteSuggestionSelectionView boundView;
    /**
     * The view has no field for work, so workSuggestView is the only reference unbind can use to
     * clear that listener.
     */
    public View homeSuggestView;
    public View otherSuggestView;
    public View workSuggestView;
    
    public FavoriteSuggestionSelectionView_ViewBinding(final FavoriteSuggestionSelectionView favoriteSuggestionSelectionView) {
        this(favoriteSuggestionSelectionView, favoriteSuggestionSelectionView);
    }
    
    public FavoriteSuggestionSelectionView_ViewBinding(final FavoriteSuggestionSelectionView boundView, final View view) {
        this.boundView = boundView;
        // The quoted text names both the field and the handler and goes into the exception thrown
        // when the id is absent.
        final View requiredView = Utils.findRequiredView(view, R.id.homeSuggest, "field 'homeSuggest' and method 'onHomeSuggestionClickListener'");
        boundView.homeSuggest = requiredView;
        this.homeSuggestView = requiredView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        requiredView.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                // Calls through the captured constructor argument rather than the field. unbind
                // removes this listener, so no call follows it.
                boundView.onHomeSuggestionClickListener();
            }
        });
        final View requiredView2 = Utils.findRequiredView(view, R.id.otherSuggest, "field 'otherSuggest' and method 'onOtherSuggestionClickListener'");
        boundView.otherSuggest = requiredView2;
        this.otherSuggestView = requiredView2;
        requiredView2.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                boundView.onOtherSuggestionClickListener();
            }
        });
        (this.workSuggestView = Utils.findRequiredView(view, R.id.workSuggest, "method 'onWorkSuggestionClickListener'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                boundView.onWorkSuggestionClickListener();
            }
        });
    }
    
    @Override
    public void unbind() {
        final FavoriteSuggestionSelectionView boundView = this.boundView;
        if (boundView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so a second unbind throws at the check above.
        this.boundView = null;
        boundView.homeSuggest = null;
        boundView.otherSuggest = null;
        // Removing the listeners also drops the anonymous listener objects, which each hold the
        // bound view.
        this.homeSuggestView.setOnClickListener((View.OnClickListener)null);
        this.homeSuggestView = null;
        this.otherSuggestView.setOnClickListener((View.OnClickListener)null);
        this.otherSuggestView = null;
        this.workSuggestView.setOnClickListener((View.OnClickListener)null);
        this.workSuggestView = null;
    }
}
