/*
 * Wraps a list item layout whose root is a card view, giving typed access to its arrow button,
 * icon and origin text. The inflate overloads inflate the layout and pass it to bind. bind looks
 * up the three children in order and builds the holder only when all of them are present;
 * otherwise it throws with the missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.view.TapsiCardView;

/**
 * Binding for layout/smart_preview_list_favorite_item (3 fields, TapsiCardView root).
 */
public final class EvvoMexFavoriteListItemBinding implements ViewBinding {
    /**
     * Taken from the view given to bind by a cast, so the layout's top element must be this card
     * type or bind fails with ClassCastException.
     */
    public final TapsiCardView root;
    public final MaterialButton evvoMexFavoriteListArrow;
    public final AppCompatImageView evvoMexFavoriteListIcon;
    public final TextView evvoMexListFavoriteItemOrigin;

    public EvvoMexFavoriteListItemBinding(TapsiCardView root,
            MaterialButton evvoMexFavoriteListArrow,
            AppCompatImageView evvoMexFavoriteListIcon,
            TextView evvoMexListFavoriteItemOrigin) {
        this.root = root;
        this.evvoMexFavoriteListArrow = evvoMexFavoriteListArrow;
        this.evvoMexFavoriteListIcon = evvoMexFavoriteListIcon;
        this.evvoMexListFavoriteItemOrigin = evvoMexListFavoriteItemOrigin;
    }

    @NonNull
    @Override
    public TapsiCardView getRoot() {
        return root;
    }

    @NonNull
    public static EvvoMexFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's XML layout attributes become layout params only in the
        // three-argument form with a real parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvvoMexFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(Layout.smart_preview_list_favorite_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EvvoMexFavoriteListItemBinding bind(@NonNull View view) {
        // Reassigned before each lookup so the exception after the nesting names the first ID that
        // failed, e.g. the icon's ID when the arrow was found but the icon was not.
        int id;
        id = ResourceIds.evvoMexFavoriteListArrow;
        MaterialButton evvoMexFavoriteListArrow = ViewBindings.findChildViewById(view, id);
        if (evvoMexFavoriteListArrow != null) {
            id = ResourceIds.evvoMexFavoriteListIcon;
            AppCompatImageView evvoMexFavoriteListIcon = ViewBindings.findChildViewById(view, id);
            if (evvoMexFavoriteListIcon != null) {
                id = ResourceIds.evvoMexListFavoriteItemOrigin;
                TextView evvoMexListFavoriteItemOrigin = ViewBindings.findChildViewById(view, id);
                if (evvoMexListFavoriteItemOrigin != null) {
                    // Reached only when all three lookups returned a view of the expected class.
                    return new EvvoMexFavoriteListItemBinding((TapsiCardView) view,
                            evvoMexFavoriteListArrow,
                            evvoMexFavoriteListIcon,
                            evvoMexListFavoriteItemOrigin);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
