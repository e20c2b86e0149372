/*
 * Binds the origin selection screen: a root ConstraintLayout plus nine children, among them a map
 * pin, a search box, a my-location control and a submit button. inflate inflates the layout and
 * hands the root to bind. bind resolves each child by ID in a fixed order, with one nested check
 * per child, and builds the holder only when every one is found. The first missing ID ends bind
 * with an exception naming it, so no partly filled instance is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.tooltip.CircularTooltipView;
import taxi.tap30.core.ui.view.MapPinViewNew;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

/**
 * Binding for layout/select_origin_screen (9 fields, ConstraintLayout root).
 */
public final class SelectOriginScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MapPinViewNew originPin;
    /**
     * Typed as a plain View, so any view class with this ID is accepted; the same holds for
     * originTopGuide.
     */
    public final View originTooltipViewOverlay;
    public final View originTopGuide;
    public final LinearLayout selectOriginBackground;
    public final MyLocationComponentView selectOriginMyLocation;
    public final SearchBoxWidget selectOriginSearchBox;
    public final PrimaryButton selectOriginSubmit;
    public final CircularTooltipView selectOriginTooltipView;
    /**
     * Resolved through the same ID constant that SelectDestinationBinding uses; the lookup is
     * scoped to this binding's root.
     */
    public final Guideline verticalCenterGuideline;

    /**
     * Arguments go straight into the final fields; two share the plain View type, so swapping them
     * compiles yet wires the wrong view.
     */
    public SelectOriginScreenBinding(ConstraintLayout root,
            MapPinViewNew originPin,
            View originTooltipViewOverlay,
            View originTopGuide,
            LinearLayout selectOriginBackground,
            MyLocationComponentView selectOriginMyLocation,
            SearchBoxWidget selectOriginSearchBox,
            PrimaryButton selectOriginSubmit,
            CircularTooltipView selectOriginTooltipView,
            Guideline verticalCenterGuideline) {
        this.root = root;
        this.originPin = originPin;
        this.originTooltipViewOverlay = originTooltipViewOverlay;
        this.originTopGuide = originTopGuide;
        this.selectOriginBackground = selectOriginBackground;
        this.selectOriginMyLocation = selectOriginMyLocation;
        this.selectOriginSearchBox = selectOriginSearchBox;
        this.selectOriginSubmit = selectOriginSubmit;
        this.selectOriginTooltipView = selectOriginTooltipView;
        this.verticalCenterGuideline = verticalCenterGuideline;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectOriginScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root comes back
        // unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectOriginScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is always this layout's root; a parent,
        // which must be non-null when attaching, only shapes the root's layout params until
        // addView below.
        View view = inflater.inflate(Layout.select_origin_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelectOriginScreenBinding bind(@NonNull View view) {
        // Reassigned just before each lookup; the throw at the end reads it, which is how the
        // message names the child that was missing.
        int id;
        id = ResourceIds.originPin;
        MapPinViewNew originPin = ViewBindings.findChildViewById(view, id);
        if (originPin != null) {
            id = ResourceIds.originTooltipViewOverlay;
            View originTooltipViewOverlay = ViewBindings.findChildViewById(view, id);
            if (originTooltipViewOverlay != null) {
                id = ResourceIds.originTopGuide;
                View originTopGuide = ViewBindings.findChildViewById(view, id);
                if (originTopGuide != null) {
                    id = ResourceIds.selectOriginBackground;
                    LinearLayout selectOriginBackground = ViewBindings.findChildViewById(view, id);
                    if (selectOriginBackground != null) {
                        id = ResourceIds.selectOriginMyLocation;
                        MyLocationComponentView selectOriginMyLocation = ViewBindings.findChildViewById(view, id);
                        if (selectOriginMyLocation != null) {
                            id = ResourceIds.selectOriginSearchBox;
                            // Custom view classes here are only cast, not inspected; a view with
                            // the right ID but another class fails with ClassCastException at this
                            // assignment instead of reaching the missing-view exception.
                            SearchBoxWidget selectOriginSearchBox = ViewBindings.findChildViewById(view, id);
                            if (selectOriginSearchBox != null) {
                                id = ResourceIds.selectOriginSubmit;
                                PrimaryButton selectOriginSubmit = ViewBindings.findChildViewById(view, id);
                                if (selectOriginSubmit != null) {
                                    id = ResourceIds.selectOriginTooltipView;
                                    CircularTooltipView selectOriginTooltipView = ViewBindings.findChildViewById(view, id);
                                    if (selectOriginTooltipView != null) {
                                        id = ResourceIds.verticalCenterGuideline;
                                        Guideline verticalCenterGuideline = ViewBindings.findChildViewById(view, id);
                                        if (verticalCenterGuideline != null) {
                                            // Reached only after all nine lookups succeed; a top
                                            // element that is not a ConstraintLayout makes this
                                            // cast throw.
                                            return new SelectOriginScreenBinding((ConstraintLayout) view,
                                                    originPin,
                                                    originTooltipViewOverlay,
                                                    originTopGuide,
                                                    selectOriginBackground,
                                                    selectOriginMyLocation,
                                                    selectOriginSearchBox,
                                                    selectOriginSubmit,
                                                    selectOriginTooltipView,
                                                    verticalCenterGuideline);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except the submit button, the walk stops at the seventh
        // lookup, id holds selectOriginSubmit, and the message reports that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
