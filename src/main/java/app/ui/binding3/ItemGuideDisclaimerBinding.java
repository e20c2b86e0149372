/*
 * Binds a disclaimer item laid out as a MaterialCardView. inflate builds the tree from the
 * item_guide_disclaimer layout and passes it to bind. bind finds the title, description, icon and
 * inner ConstraintLayout container, and keeps them with the card in final fields. The container is
 * a child looked up like the others and is not the root; getRoot returns the card itself.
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

import com.google.android.material.card.MaterialCardView;

public final class ItemGuideDisclaimerBinding implements ViewBinding {
    public final TextView disclaimerDescription;
    public final ImageView disclaimerIcon;
    public final TextView disclaimerTitle;
    public final ConstraintLayout guideDisclaimerContainer;
    public final MaterialCardView root;

    public ItemGuideDisclaimerBinding(MaterialCardView root, TextView disclaimerDescription, ImageView disclaimerIcon, TextView disclaimerTitle, ConstraintLayout guideDisclaimerContainer) {
        this.root = root;
        this.disclaimerDescription = disclaimerDescription;
        this.disclaimerIcon = disclaimerIcon;
        this.disclaimerTitle = disclaimerTitle;
        this.guideDisclaimerContainer = guideDisclaimerContainer;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.root;
    }

    /**
     * No parent is used, so the card gets no container layout params and stays detached.
     */
    public static ItemGuideDisclaimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGuideDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only shapes the layout params.
        // The add below runs only for attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(LayoutResources.item_guide_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs in a fixed order: description, icon, title, then container. The first null
     * ends the chain and falls through to the error. id is set before every lookup, so it names
     * the view that was not found.
     */
    public static ItemGuideDisclaimerBinding bind(View rootView) {
        int id = ViewIds.disclaimerDescription;
        TextView disclaimerDescription = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerDescription != null) {
            id = ViewIds.disclaimerIcon;
            ImageView disclaimerIcon = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerIcon != null) {
                id = ViewIds.disclaimerTitle;
                TextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
                if (disclaimerTitle != null) {
                    id = ViewIds.guideDisclaimerContainer;
                    ConstraintLayout guideDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
                    if (guideDisclaimerContainer != null) {
                        // The cast needs the inflated root to be a MaterialCardView; any other
                        // root type throws ClassCastException.
                        return new ItemGuideDisclaimerBinding((MaterialCardView) rootView, disclaimerDescription, disclaimerIcon, disclaimerTitle, guideDisclaimerContainer);
                    }
                }
            }
        }
        // Example: if description, icon and title are found but the container is not, id equals
        // ViewIds.guideDisclaimerContainer, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
