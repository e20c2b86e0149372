/*
 * Binds the menu_button layout, whose root is a TapsiCardView stored as both rootView and
 * destinationMenuCard. inflate creates it, attaches it on request and calls bind. bind casts the
 * root first, then requires an ImageView and an unread-marker view of any type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import menu.LayoutIds;
import menu.ViewIds;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class MenuButtonBinding implements ViewBinding {
    public final TapsiCardView rootView;
    public final TapsiCardView destinationMenuCard;
    public final ImageView destinationMenuImage;
    public final View menuUnreadText;

    public MenuButtonBinding(TapsiCardView rootView, TapsiCardView destinationMenuCard, ImageView destinationMenuImage, View menuUnreadText) {
        this.rootView = rootView;
        this.destinationMenuCard = destinationMenuCard;
        this.destinationMenuImage = destinationMenuImage;
        this.menuUnreadText = menuUnreadText;
    }

    @Override
    public TapsiCardView getRoot() {
        return this.rootView;
    }

    public static MenuButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.menu_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MenuButtonBinding bind(View view) {
        View menuUnreadText;
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // even if the children exist.
        TapsiCardView tapsiCardView = (TapsiCardView) view;
        int i = ViewIds.destinationMenuImage;
        ImageView destinationMenuImage = ViewBindings.findChildViewById(view, i);
        // The && short-circuits: if the image is missing, i still holds destinationMenuImage;
        // otherwise i is reassigned inside the condition to menuUnreadText before its lookup, so
        // the error names whichever lookup failed.
        if (destinationMenuImage != null && (menuUnreadText = ViewBindings.findChildViewById(view, (i = ViewIds.menuUnreadText))) != null) {
            return new MenuButtonBinding(tapsiCardView, tapsiCardView, destinationMenuImage, menuUnreadText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
