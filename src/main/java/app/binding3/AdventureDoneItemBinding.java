/*
 * Wraps the views of the item_adventure_done layout, whose root is a CardView, in a holder of
 * final fields. Callers either inflate the layout through one of the inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up five
 * required children one after another and throws as soon as one is absent, so an instance it
 * returns has every field non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class AdventureDoneItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView adventureDescription;
    public final View adventureDivider;
    public final TextView adventureStatusTextView;
    public final TextView adventureTitleTextView;
    public final AppCompatImageView arrowImageView;
    public final CardView cardView;

    public AdventureDoneItemBinding(CardView rootView, TextView adventureDescription, View adventureDivider, TextView adventureStatusTextView, TextView adventureTitleTextView, AppCompatImageView arrowImageView, CardView cardView) {
        this.root = rootView;
        this.adventureDescription = adventureDescription;
        this.adventureDivider = adventureDivider;
        this.adventureStatusTextView = adventureStatusTextView;
        this.adventureTitleTextView = adventureTitleTextView;
        this.arrowImageView = arrowImageView;
        this.cardView = cardView;
    }

    /**
     * Each lookup first stores its resource id in i, so when the chain stops, i still holds the id
     * of the view that was not found. For example, with the divider absent the message ends in
     * id/adventureDivider, and the later lookups never run. The root itself is cast to CardView
     * only after all five children are found, so a wrong root type surfaces as a
     * ClassCastException rather than this NullPointerException.
     */
    public static AdventureDoneItemBinding bind(View view) {
        int i = R.id.adventureDescription;
        TextView adventureDescription = ViewBindings.findChildViewById(view, i);
        if (adventureDescription != null) {
            i = R.id.adventureDivider;
            View adventureDivider = ViewBindings.findChildViewById(view, i);
            if (adventureDivider != null) {
                i = R.id.adventureStatusTextView;
                TextView adventureStatusTextView = ViewBindings.findChildViewById(view, i);
                if (adventureStatusTextView != null) {
                    i = R.id.adventureTitleTextView;
                    TextView adventureTitleTextView = ViewBindings.findChildViewById(view, i);
                    if (adventureTitleTextView != null) {
                        i = R.id.arrowImageView;
                        AppCompatImageView arrowImageView = ViewBindings.findChildViewById(view, i);
                        if (arrowImageView != null) {
                            // Same object as the root, so root and cardView always refer to one
                            // CardView.
                            CardView cardView = (CardView) view;
                            return new AdventureDoneItemBinding((CardView) view, adventureDescription, adventureDivider, adventureStatusTextView, adventureTitleTextView, arrowImageView, cardView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }

    public static AdventureDoneItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated against viewGroup with attaching turned off, so it can take layout
     * parameters from that parent. It is then added by hand only when attachToParent is true,
     * which means viewGroup must be non-null in that case.
     */
    public static AdventureDoneItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_adventure_done, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
