/*
 * Binds the destination selection screen into a typed holder of its root and fifteen children,
 * four of which are included sub-layouts exposed as their own binding objects. inflate inflates
 * the layout and calls bind, which walks the children in a fixed order. For an included layout,
 * bind finds that layout's root by ID and hands it to the sub-binding's own bind before moving to
 * the next ID. The holder is built only when every step succeeds; the first missing ID ends the
 * walk with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import app.ui.common.BackButtonBinding;
import taxi.tap30.core.ui.tooltip.CircularTooltipView;
import taxi.tap30.core.ui.view.MapPinViewNew;

/**
 * Binding for layout/screen_destination_selection (15 fields, ConstraintLayout
 * root).
 */
public final class SelectDestinationBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Holds a sub-binding rather than a view; it is built from the view found under the
     * announcementBannerRootCardView ID and gives access to the views inside that sub-layout.
     */
    public final AnnouncementBannerBinding announcementBannerRootCardView;
    public final LoyaltyBannerBinding destinationLoyaltyBanner;
    public final FrameLayout destinationMenuRow;
    public final MapPinViewNew destinationPin;
    public final SelectOriginSafetyBinding destinationSafetyFab;
    public final View destinationTooltipViewOverlay;
    /**
     * Typed as a plain View, unlike the two Guideline fields, so bind accepts any view class with
     * this ID.
     */
    public final View destinationTopGuide;
    public final FragmentContainerView menuButton;
    public final FragmentContainerView screenPrebookReminder;
    public final BackButtonBinding selectDestinationBack;
    public final Guideline selectDestinationBottomGuide;
    /**
     * A nested ConstraintLayout found by ID, distinct from root even though both share the type.
     */
    public final ConstraintLayout selectDestinationCarpoolButtonLayout;
    public final CircularTooltipView selectDestinationTooltipView;
    public final FragmentContainerView evvoMexNavHost;
    /**
     * Uses the same ID constant as SelectOriginScreenBinding; each binding searches only under its
     * own root, so the lookups do not interfere.
     */
    public final Guideline verticalCenterGuideline;

    /**
     * Arguments must arrive in this exact order. Several share a type (three
     * FragmentContainerView, two Guideline, two plain View), so swapping two of them still
     * compiles but wires the wrong view to a field. Adding a field means changing this signature
     * and the call in bind together.
     */
    public SelectDestinationBinding(ConstraintLayout root,
            AnnouncementBannerBinding announcementBannerRootCardView,
            LoyaltyBannerBinding destinationLoyaltyBanner,
            FrameLayout destinationMenuRow,
            MapPinViewNew destinationPin,
            SelectOriginSafetyBinding destinationSafetyFab,
            View destinationTooltipViewOverlay,
            View destinationTopGuide,
            FragmentContainerView menuButton,
            FragmentContainerView screenPrebookReminder,
            BackButtonBinding selectDestinationBack,
            Guideline selectDestinationBottomGuide,
            ConstraintLayout selectDestinationCarpoolButtonLayout,
            CircularTooltipView selectDestinationTooltipView,
            FragmentContainerView evvoMexNavHost,
            Guideline verticalCenterGuideline) {
        this.root = root;
        this.announcementBannerRootCardView = announcementBannerRootCardView;
        this.destinationLoyaltyBanner = destinationLoyaltyBanner;
        this.destinationMenuRow = destinationMenuRow;
        this.destinationPin = destinationPin;
        this.destinationSafetyFab = destinationSafetyFab;
        this.destinationTooltipViewOverlay = destinationTooltipViewOverlay;
        this.destinationTopGuide = destinationTopGuide;
        this.menuButton = menuButton;
        this.screenPrebookReminder = screenPrebookReminder;
        this.selectDestinationBack = selectDestinationBack;
        this.selectDestinationBottomGuide = selectDestinationBottomGuide;
        this.selectDestinationCarpoolButtonLayout = selectDestinationCarpoolButtonLayout;
        this.selectDestinationTooltipView = selectDestinationTooltipView;
        this.evvoMexNavHost = evvoMexNavHost;
        this.verticalCenterGuideline = verticalCenterGuideline;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned view is the layout root
        // and not the parent; addView below does the attaching.
        View view = inflater.inflate(Layout.screen_destination_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelectDestinationBinding bind(@NonNull View view) {
        // Tracks the ID being resolved so the exception at the end can name it. The sub-binding
        // bind calls are not guarded here, so anything they throw passes straight out of this
        // method with their own message.
        int id;
        id = ResourceIds.announcementBannerRootCardView;
        // The view under this ID is not stored itself; only the sub-binding built from it becomes
        // a field.
        View announcementBannerRootViewView = ViewBindings.findChildViewById(view, id);
        if (announcementBannerRootViewView != null) {
            // The sub-binding is built at once, before the next lookup, so a failure inside the
            // banner surfaces before any later ID of this screen is tried.
            AnnouncementBannerBinding announcementBannerRootCardView = AnnouncementBannerBinding.bind(announcementBannerRootViewView);
            id = ResourceIds.destinationLoyaltyBanner;
            View destinationLoyaltyBannerView = ViewBindings.findChildViewById(view, id);
            if (destinationLoyaltyBannerView != null) {
                LoyaltyBannerBinding destinationLoyaltyBanner = LoyaltyBannerBinding.bind(destinationLoyaltyBannerView);
                id = ResourceIds.destinationMenuRow;
                FrameLayout destinationMenuRow = ViewBindings.findChildViewById(view, id);
                if (destinationMenuRow != null) {
                    id = ResourceIds.destinationPin;
                    MapPinViewNew destinationPin = ViewBindings.findChildViewById(view, id);
                    if (destinationPin != null) {
                        id = ResourceIds.destinationSafetyFab;
                        View destinationSafetyFabView = ViewBindings.findChildViewById(view, id);
                        if (destinationSafetyFabView != null) {
                            // Same find-then-bind pattern, using SelectOriginSafetyBinding; that
                            // class's bind decides what the found view must contain.
                            SelectOriginSafetyBinding destinationSafetyFab = SelectOriginSafetyBinding.bind(destinationSafetyFabView);
                            id = ResourceIds.destinationTooltipViewOverlay;
                            View destinationTooltipViewOverlay = ViewBindings.findChildViewById(view, id);
                            if (destinationTooltipViewOverlay != null) {
                                id = ResourceIds.destinationTopGuide;
                                View destinationTopGuide = ViewBindings.findChildViewById(view, id);
                                if (destinationTopGuide != null) {
                                    id = ResourceIds.menuButton;
                                    FragmentContainerView menuButton = ViewBindings.findChildViewById(view, id);
                                    if (menuButton != null) {
                                        // The ID constant is snake_case while the field is
                                        // camelCase; only the constant affects which view is
                                        // found.
                                        id = ResourceIds.screen_prebook_reminder;
                                        FragmentContainerView screenPrebookReminder = ViewBindings.findChildViewById(view, id);
                                        if (screenPrebookReminder != null) {
                                            id = ResourceIds.selectDestinationBack;
                                            View selectDestinationBackView = ViewBindings.findChildViewById(view, id);
                                            if (selectDestinationBackView != null) {
                                                // Bound with the back button's binding class from
                                                // another package, in the same find-then-bind way as
                                                // the banners.
                                                BackButtonBinding selectDestinationBack = BackButtonBinding.bind(selectDestinationBackView);
                                                id = ResourceIds.selectDestinationBottomGuide;
                                                Guideline selectDestinationBottomGuide = ViewBindings.findChildViewById(view, id);
                                                if (selectDestinationBottomGuide != null) {
                                                    id = ResourceIds.selectDestinationCarpoolButtonLayout;
                                                    ConstraintLayout selectDestinationCarpoolButtonLayout = ViewBindings.findChildViewById(view, id);
                                                    if (selectDestinationCarpoolButtonLayout != null) {
                                                        id = ResourceIds.selectDestinationTooltipView;
                                                        CircularTooltipView selectDestinationTooltipView = ViewBindings.findChildViewById(view, id);
                                                        if (selectDestinationTooltipView != null) {
                                                            id = ResourceIds.evvoMexNavHost;
                                                            FragmentContainerView evvoMexNavHost = ViewBindings.findChildViewById(view, id);
                                                            if (evvoMexNavHost != null) {
                                                                id = ResourceIds.verticalCenterGuideline;
                                                                Guideline verticalCenterGuideline = ViewBindings.findChildViewById(view, id);
                                                                if (verticalCenterGuideline != null) {
                                                                    // Reached only after all fifteen lookups and the
                                                                    // four sub-binding calls have completed; the root
                                                                    // cast needs the layout's top element to be a
                                                                    // ConstraintLayout.
                                                                    return new SelectDestinationBinding((ConstraintLayout) view,
                                                                            announcementBannerRootCardView,
                                                                            destinationLoyaltyBanner,
                                                                            destinationMenuRow,
                                                                            destinationPin,
                                                                            destinationSafetyFab,
                                                                            destinationTooltipViewOverlay,
                                                                            destinationTopGuide,
                                                                            menuButton,
                                                                            screenPrebookReminder,
                                                                            selectDestinationBack,
                                                                            selectDestinationBottomGuide,
                                                                            selectDestinationCarpoolButtonLayout,
                                                                            selectDestinationTooltipView,
                                                                            evvoMexNavHost,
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if the loyalty banner view is absent, id was set to destinationLoyaltyBanner
        // just before, the nesting falls through from the second level, and the message names that
        // resource; the announcement sub-binding already built is discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
