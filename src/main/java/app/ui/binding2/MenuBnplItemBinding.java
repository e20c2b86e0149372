/*
 * Binds the menu_bnpl_item layout: a ConstraintLayout root holding a TapsiCardView badge
 * container, a balance-unit TextView, an icon and a text. inflate creates the view tree, attaches
 * it only on request, then bind looks up each child by ID in a fixed order. It returns a binding
 * only when all four are present; otherwise it throws naming the first ID that was missing.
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

public final class MenuBnplItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TapsiCardView badgeContainerLayout;
    public final TextView creditBadgeBalanceUnit;
    public final ImageView generalMenuItemIcon;
    public final TextView generalMenuItemText;

    public MenuBnplItemBinding(ConstraintLayout rootView, TapsiCardView badgeContainerLayout, TextView creditBadgeBalanceUnit, ImageView generalMenuItemIcon, TextView generalMenuItemText) {
        this.rootView = rootView;
        this.badgeContainerLayout = badgeContainerLayout;
        this.creditBadgeBalanceUnit = creditBadgeBalanceUnit;
        this.generalMenuItemIcon = generalMenuItemIcon;
        this.generalMenuItemText = generalMenuItemText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MenuBnplItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuBnplItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching, so attaching
        // stays under the flag below.
        View root = layoutInflater.inflate(LayoutIds.menu_bnpl_item, viewGroup, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MenuBnplItemBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so when a lookup returns null the
        // exception below names that ID; for example, a missing icon leaves i at
        // generalMenuItemIcon.
        int i = ViewIds.badgeContainerLayout;
        TapsiCardView badgeContainerLayout = ViewBindings.findChildViewById(view, i);
        if (badgeContainerLayout != null) {
            i = ViewIds.creditBadgeBalanceUnit;
            TextView creditBadgeBalanceUnit = ViewBindings.findChildViewById(view, i);
            if (creditBadgeBalanceUnit != null) {
                i = ViewIds.generalMenuItemIcon;
                ImageView generalMenuItemIcon = ViewBindings.findChildViewById(view, i);
                if (generalMenuItemIcon != null) {
                    i = ViewIds.generalMenuItemText;
                    TextView generalMenuItemText = ViewBindings.findChildViewById(view, i);
                    if (generalMenuItemText != null) {
                        // The root is cast to ConstraintLayout; any other root type throws
                        // ClassCastException.
                        return new MenuBnplItemBinding((ConstraintLayout) view, badgeContainerLayout, creditBadgeBalanceUnit, generalMenuItemIcon, generalMenuItemText);
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored ID into a readable
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
