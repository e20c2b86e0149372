/*
 * Holds the two child views of content_in_ride_price, a SecondaryButton and an ImageView, next to
 * its ConstraintLayout root. Callers inflate through either overload or pass an existing root to
 * bind, which requires both children and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

/**
 * Binds content_in_ride_price. gallaRoPriceContainer is the root ConstraintLayout itself, not a
 * child, so only two children are looked up.
 */
public final class GallaRoPriceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SecondaryButton gallaRoChangePaymentToCashButton;
    public final ImageView gallaRoChangePaymentToCashImage;
    public final ConstraintLayout gallaRoPriceContainer;

    public GallaRoPriceBinding(ConstraintLayout rootView, SecondaryButton gallaRoChangePaymentToCashButton, ImageView gallaRoChangePaymentToCashImage, ConstraintLayout gallaRoPriceContainer) {
        this.root = rootView;
        this.gallaRoChangePaymentToCashButton = gallaRoChangePaymentToCashButton;
        this.gallaRoChangePaymentToCashImage = gallaRoChangePaymentToCashImage;
        this.gallaRoPriceContainer = gallaRoPriceContainer;
    }

    /**
     * i is first set to the button id, and if the button is missing the image is never searched.
     * So when both are absent, the message names only id/gallaRoChangePaymentToCashButton.
     */
    public static GallaRoPriceBinding bind(View view) {
        int i = R.id.gallaRoChangePaymentToCashButton;
        SecondaryButton secondaryButton = ViewBindings.findChildViewById(view, i);
        if (secondaryButton != null) {
            i = R.id.gallaRoChangePaymentToCashImage;
            ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root is cast only after both children are found. The same reference then
                // fills both root and gallaRoPriceContainer.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new GallaRoPriceBinding(constraintLayout, secondaryButton, imageView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * No parent is given, so the root gets no parent layout parameters and is not attached.
     */
    public static GallaRoPriceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching is done with addView rather than by the inflater. This means viewGroup must be
     * non-null whenever attachToParent is true.
     */
    public static GallaRoPriceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.content_in_ride_price, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
