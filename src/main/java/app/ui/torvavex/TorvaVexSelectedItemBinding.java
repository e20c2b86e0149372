/*
 * Wraps one inflated item layout whose root is a CardView, keeping its required child views in
 * final fields so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each child by id in a fixed order, and at the first
 * one that is absent it throws a NullPointerException naming that id's resource. The constructor
 * stores its arguments without checks, and the card view field and root refer to the same object.
 */
package app.ui.torvavex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class TorvaVexSelectedItemBinding implements ViewBinding {
    public final TextView currencyTextView;

    public final TextView discountTextView;

    public final ImageView torvaVexSelectedItemCarImageView;

    /**
     * Same object as root, because bind passes the cast rootView for both.
     */
    public final CardView torvaVexSelectedItemCardView;

    public final ImageView torvaVexSelectedItemGuideImageView;

    public final MaterialTextView torvaVexSelectedItemPassengerShareTextView;

    /**
     * An inner ConstraintLayout found by id below the card, not the binding's root.
     */
    public final ConstraintLayout torvaVexSelectedItemRootView;

    public final TextView torvaVexSelectedItemSubTitleTextView;

    public final TextView torvaVexSelectedItemTitleTextView;

    /**
     * Returned by getRoot. bind sets it to the rootView it was given, cast to CardView.
     */
    public final CardView root;

    /**
     * Stores the views as given, with no null or type checks. bind is what ensures each argument
     * is non-null before calling it.
     */
    public TorvaVexSelectedItemBinding(CardView root, TextView currencyTextView,
            TextView discountTextView, ImageView torvaVexSelectedItemCarImageView,
            CardView torvaVexSelectedItemCardView, ImageView torvaVexSelectedItemGuideImageView,
            MaterialTextView torvaVexSelectedItemPassengerShareTextView,
            ConstraintLayout torvaVexSelectedItemRootView, TextView torvaVexSelectedItemSubTitleTextView,
            TextView torvaVexSelectedItemTitleTextView) {
        this.root = root;
        this.currencyTextView = currencyTextView;
        this.discountTextView = discountTextView;
        this.torvaVexSelectedItemCarImageView = torvaVexSelectedItemCarImageView;
        this.torvaVexSelectedItemCardView = torvaVexSelectedItemCardView;
        this.torvaVexSelectedItemGuideImageView = torvaVexSelectedItemGuideImageView;
        this.torvaVexSelectedItemPassengerShareTextView = torvaVexSelectedItemPassengerShareTextView;
        this.torvaVexSelectedItemRootView = torvaVexSelectedItemRootView;
        this.torvaVexSelectedItemSubTitleTextView = torvaVexSelectedItemSubTitleTextView;
        this.torvaVexSelectedItemTitleTextView = torvaVexSelectedItemTitleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static TorvaVexSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root that depend on a parent are
        // not applied, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, so the view
        // passed to bind is the item's own root rather than the parent. parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.item_ride_preview_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexSelectedItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id that failed.
        // This skips the return, so control falls through to the exception below.
        missingId: {
            id = ResourceIds.currencyTextView;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches.
            TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
            if (currencyTextView == null) {
                break missingId;
            }

            id = ResourceIds.discountTextView;
            TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
            if (discountTextView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelectedItemCarImageView;
            ImageView torvaVexSelectedItemCarImageView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelectedItemCarImageView == null) {
                break missingId;
            }

            // The card view is rootView itself, so it is cast rather than searched for. A rootView
            // that is not a CardView throws ClassCastException here.
            CardView torvaVexSelectedItemCardView = (CardView) rootView;

            id = ResourceIds.torvaVexSelectedItemGuideImageView;
            ImageView torvaVexSelectedItemGuideImageView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelectedItemGuideImageView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelectedItemPassengerShareTextView;
            MaterialTextView torvaVexSelectedItemPassengerShareTextView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelectedItemPassengerShareTextView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelectedItemRootView;
            ConstraintLayout torvaVexSelectedItemRootView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelectedItemRootView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelectedItemSubTitleTextView;
            TextView torvaVexSelectedItemSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelectedItemSubTitleTextView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelectedItemTitleTextView;
            TextView torvaVexSelectedItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelectedItemTitleTextView == null) {
                break missingId;
            }

            // The root cast repeats the one above, so root and torvaVexSelectedItemCardView end up
            // as the same object.
            return new TorvaVexSelectedItemBinding((CardView) rootView, currencyTextView,
                    discountTextView, torvaVexSelectedItemCarImageView, torvaVexSelectedItemCardView,
                    torvaVexSelectedItemGuideImageView, torvaVexSelectedItemPassengerShareTextView,
                    torvaVexSelectedItemRootView, torvaVexSelectedItemSubTitleTextView,
                    torvaVexSelectedItemTitleTextView);
        }
        // id names the first lookup that failed. For example, if currencyTextView is found but
        // discountTextView is not, id is ResourceIds.discountTextView and its full resource name
        // goes into the message. getResourceName throws Resources.NotFoundException if id matches
        // no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
