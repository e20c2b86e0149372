/*
 * Binds the menu_general_item layout: a ConstraintLayout root with a card badge container, an
 * included count-up badge, creditBadgeBalance and unit texts, an icon and text, and a spaceShip
 * group of badge icon, point text and layout. inflate builds the tree, attaches it only when
 * asked, then calls bind. bind checks nine IDs in order and throws on the first one missing. The
 * first two checks share one condition, and the count-up badge is wrapped by
 * CountUpBadgeBinding.bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import menu.LayoutIds;
import menu.ViewIds;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class MenuGeneralItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TapsiCardView badgeContainerLayout;
    /**
     * Included sub-binding; unlike the other fields it is not a View, so reach its TextView
     * through countUpBadge.getRoot() or countUpBadgeNumber.
     */
    public final CountUpBadgeBinding countUpBadge;
    public final TextView creditBadgeBalance;
    public final TextView creditBadgeBalanceUnit;
    public final ImageView generalMenuItemIcon;
    public final TextView generalMenuItemText;
    public final ImageView spaceShipBadgeIcon;
    public final TextView spaceShipBadgePoint;
    public final ConstraintLayout spaceShipLayout;

    public MenuGeneralItemBinding(ConstraintLayout rootView, TapsiCardView badgeContainerLayout, CountUpBadgeBinding countUpBadge, TextView creditBadgeBalance, TextView creditBadgeBalanceUnit, ImageView generalMenuItemIcon, TextView generalMenuItemText, ImageView spaceShipBadgeIcon, TextView spaceShipBadgePoint, ConstraintLayout spaceShipLayout) {
        this.rootView = rootView;
        this.badgeContainerLayout = badgeContainerLayout;
        this.countUpBadge = countUpBadge;
        this.creditBadgeBalance = creditBadgeBalance;
        this.creditBadgeBalanceUnit = creditBadgeBalanceUnit;
        this.generalMenuItemIcon = generalMenuItemIcon;
        this.generalMenuItemText = generalMenuItemText;
        this.spaceShipBadgeIcon = spaceShipBadgeIcon;
        this.spaceShipBadgePoint = spaceShipBadgePoint;
        this.spaceShipLayout = spaceShipLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MenuGeneralItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuGeneralItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.menu_general_item, viewGroup, false);
        // The one-argument overload passes a null parent with false, so it never reaches this
        // addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MenuGeneralItemBinding bind(View view) {
        View findChildViewById;
        // i starts at the first ID and is reassigned before every lookup, so the missing-view
        // exception names the check that failed.
        int i = ViewIds.badgeContainerLayout;
        TapsiCardView badgeContainerLayout = ViewBindings.findChildViewById(view, i);
        // Short-circuit &&: a missing badge container throws with i at badgeContainerLayout;
        // otherwise i becomes countUpBadge inside the condition and, if that lookup is null, the
        // message names countUpBadge.
        if (badgeContainerLayout != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = ViewIds.countUpBadge))) != null) {
            // Wrapping happens before the remaining lookups, so a countUpBadge root that is not a
            // TextView throws ClassCastException even if later views are missing.
            CountUpBadgeBinding countUpBadge = CountUpBadgeBinding.bind(findChildViewById);
            i = ViewIds.creditBadgeBalance;
            TextView creditBadgeBalance = ViewBindings.findChildViewById(view, i);
            if (creditBadgeBalance != null) {
                i = ViewIds.creditBadgeBalanceUnit;
                TextView creditBadgeBalanceUnit = ViewBindings.findChildViewById(view, i);
                if (creditBadgeBalanceUnit != null) {
                    i = ViewIds.generalMenuItemIcon;
                    ImageView generalMenuItemIcon = ViewBindings.findChildViewById(view, i);
                    if (generalMenuItemIcon != null) {
                        i = ViewIds.generalMenuItemText;
                        TextView generalMenuItemText = ViewBindings.findChildViewById(view, i);
                        if (generalMenuItemText != null) {
                            // The last three lookups form the spaceShip group; all are required,
                            // so a layout without them cannot be bound.
                            i = ViewIds.spaceShipBadgeIcon;
                            ImageView spaceShipBadgeIcon = ViewBindings.findChildViewById(view, i);
                            if (spaceShipBadgeIcon != null) {
                                i = ViewIds.spaceShipBadgePoint;
                                TextView spaceShipBadgePoint = ViewBindings.findChildViewById(view, i);
                                if (spaceShipBadgePoint != null) {
                                    i = ViewIds.spaceShipLayout;
                                    ConstraintLayout spaceShipLayout = ViewBindings.findChildViewById(view, i);
                                    if (spaceShipLayout != null) {
                                        // The root cast to ConstraintLayout happens last, after
                                        // every child lookup succeeds.
                                        return new MenuGeneralItemBinding((ConstraintLayout) view, badgeContainerLayout, countUpBadge, creditBadgeBalance, creditBadgeBalanceUnit, generalMenuItemIcon, generalMenuItemText, spaceShipBadgeIcon, spaceShipBadgePoint, spaceShipLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only spaceShipBadgePoint is absent, i equals spaceShipBadgePoint here
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
