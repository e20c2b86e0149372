/*
 * Binds the guide dialog layout. inflate builds the view tree from the layout resource and hands
 * it to bind. bind finds the four required children and wraps them, with the root, in one object
 * of final fields. getRoot returns the root that bind cast to ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.guide.LayoutResources;
import app.guide.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class DialogGuideBinding implements ViewBinding {
    public final PrimaryButton guideAcceptButton;
    public final ImageView guideIcon;
    public final RecyclerView guideRecyclerView;
    public final TextView guideTitle;
    public final ConstraintLayout root;

    public DialogGuideBinding(ConstraintLayout root, PrimaryButton guideAcceptButton, ImageView guideIcon, RecyclerView guideRecyclerView, TextView guideTitle) {
        this.root = root;
        this.guideAcceptButton = guideAcceptButton;
        this.guideIcon = guideIcon;
        this.guideRecyclerView = guideRecyclerView;
        this.guideTitle = guideTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached.
     */
    public static DialogGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // and the add happens once below. attachToParent true needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(LayoutResources.dialog_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in a fixed order, stopping at the first one absent. id is set before
     * each lookup, so it holds the view that failed.
     */
    public static DialogGuideBinding bind(View rootView) {
        int id = ViewIds.guideAcceptButton;
        PrimaryButton guideAcceptButton = ViewBindings.findChildViewById(rootView, id);
        if (guideAcceptButton != null) {
            id = ViewIds.guideIcon;
            ImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
            if (guideIcon != null) {
                id = ViewIds.guideRecyclerView;
                RecyclerView guideRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (guideRecyclerView != null) {
                    id = ViewIds.guideTitle;
                    TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
                    if (guideTitle != null) {
                        // A root of any other type throws ClassCastException even when all
                        // children are found.
                        return new DialogGuideBinding((ConstraintLayout) rootView, guideAcceptButton, guideIcon, guideRecyclerView, guideTitle);
                    }
                }
            }
        }
        // Example: with guideIcon absent, id still equals ViewIds.guideIcon, so its resource name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
