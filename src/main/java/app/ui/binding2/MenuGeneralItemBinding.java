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
    public final CountUpBadgeBinding countUpBadge;
    public final TextView creditBadgeBalance;
    public final TextView creditBadgeBalanceUnit;
    public final ImageView generalMenuItemIcon;
    public final TextView generalMenuItemText;
    public final ImageView spaceShipBadgeIcon;
    public final TextView spaceShipBadgePoint;
    public final ConstraintLayout spaceShipLayout;

    public MenuGeneralItemBinding(ConstraintLayout constraintLayout, TapsiCardView tapsiCardView, CountUpBadgeBinding countUpBadgeBinding, TextView textView, TextView textView2, ImageView imageView, TextView textView3, ImageView imageView2, TextView textView4, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.badgeContainerLayout = tapsiCardView;
        this.countUpBadge = countUpBadgeBinding;
        this.creditBadgeBalance = textView;
        this.creditBadgeBalanceUnit = textView2;
        this.generalMenuItemIcon = imageView;
        this.generalMenuItemText = textView3;
        this.spaceShipBadgeIcon = imageView2;
        this.spaceShipBadgePoint = textView4;
        this.spaceShipLayout = constraintLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MenuGeneralItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuGeneralItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.menu_general_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MenuGeneralItemBinding bind(View view) {
        View findChildViewById;
        int i = ViewIds.badgeContainerLayout;
        TapsiCardView tapsiCardView = (TapsiCardView) ViewBindings.findChildViewById(view, i);
        // The assignment inside the condition switches i to countUpBadge before its lookup,
        // keeping the error message accurate.
        if (tapsiCardView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = ViewIds.countUpBadge))) != null) {
            // The included badge view must be a TextView, or CountUpBadgeBinding.bind throws
            // ClassCastException.
            CountUpBadgeBinding bind = CountUpBadgeBinding.bind(findChildViewById);
            i = ViewIds.creditBadgeBalance;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.creditBadgeBalanceUnit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ViewIds.generalMenuItemIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ViewIds.generalMenuItemText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = ViewIds.spaceShipBadgeIcon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = ViewIds.spaceShipBadgePoint;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = ViewIds.spaceShipLayout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        // Every child is required; a missing one aborts binding
                                        // rather than leaving a null field.
                                        return new MenuGeneralItemBinding((ConstraintLayout) view, tapsiCardView, bind, textView, textView2, imageView, textView3, imageView2, textView4, constraintLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first failed lookup in this order: badgeContainerLayout, countUpBadge,
        // creditBadgeBalance, and so on up to spaceShipLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
