/*
 * Binds one guide rule row: an icon and a title inside a ConstraintLayout root. inflate builds the
 * row from the item_guide_rule layout and passes it to bind. bind checks that both children exist
 * before building the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.guide.LayoutResources;
import app.guide.ViewIds;

public final class ItemGuideRuleBinding implements ViewBinding {
    public final ImageView guideItemIcon;
    public final TextView guideItemTitle;
    public final ConstraintLayout root;

    public ItemGuideRuleBinding(ConstraintLayout root, ImageView guideItemIcon, TextView guideItemTitle) {
        this.root = root;
        this.guideItemIcon = guideItemIcon;
        this.guideItemTitle = guideItemTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent, the row gets no container layout params and is not attached.
     */
    public static ItemGuideRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGuideRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(LayoutResources.item_guide_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The icon is looked up first, then the title. id tracks the current lookup, so the error
     * names whichever was missing; with the icon absent, the title is never searched.
     */
    public static ItemGuideRuleBinding bind(View rootView) {
        int id = ViewIds.guideItemIcon;
        ImageView guideItemIcon = ViewBindings.findChildViewById(rootView, id);
        if (guideItemIcon != null) {
            id = ViewIds.guideItemTitle;
            TextView guideItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideItemTitle != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here.
                return new ItemGuideRuleBinding((ConstraintLayout) rootView, guideItemIcon, guideItemTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
