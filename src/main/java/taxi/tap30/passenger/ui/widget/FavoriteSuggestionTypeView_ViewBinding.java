/*
 * Assigns the background, icon and title views of a FavoriteSuggestionTypeView from under a root
 * view, and unbind clears them again.
 */
package taxi.tap30.passenger.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class FavoriteSuggestionTypeView_ViewBinding implements Unbinder
{
    public FavoriteSuggestionTypeView boundView;
    
    public FavoriteSuggestionTypeView_ViewBinding(final FavoriteSuggestionTypeView favoriteSuggestionTypeView) {
        // The view is its own search root.
        this(favoriteSuggestionTypeView, favoriteSuggestionTypeView);
    }
    
    public FavoriteSuggestionTypeView_ViewBinding(final FavoriteSuggestionTypeView boundView, final View view) {
        this.boundView = boundView;
        // The background lookup uses findRequiredView without a type check, to match the plain
        // View field. The other two lookups require an ImageView and a TextView.
        boundView.backgroundImageView = Utils.findRequiredView(view, R.id.favoritesuggestion_type_background, "field 'backgroundImageView'");
        boundView.iconImageView = Utils.findRequiredViewAsType(view, R.id.favoritesuggestion_type_icon, "field 'iconImageView'", ImageView.class);
        boundView.titleTextView = Utils.findRequiredViewAsType(view, R.id.favoritesuggestion_type_title, "field 'titleTextView'", TextView.class);
    }
    
    @Override
    public void unbind() {
        final FavoriteSuggestionTypeView boundView = this.boundView;
        // A second unbind throws, because the first one set boundView to null.
        if (boundView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundView = null;
        boundView.backgroundImageView = null;
        boundView.iconImageView = null;
        boundView.titleTextView = null;
    }
}
