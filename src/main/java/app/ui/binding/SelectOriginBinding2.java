/*
 * Holds typed references to a ConstraintLayout screen containing a map pin view, a ComposeView, a
 * menu row, a background view, a guideline and three included sub-layouts, each exposed as its own
 * binding. Both inflate overloads end in bind, which walks the IDs in a fixed order and throws
 * with the first absent one's resource name. Each include is found as a plain view and passed to
 * its own bind method as soon as it is found, so nested bindings are built partway through the
 * walk rather than at the end.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.common.BackButtonBinding;
import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.view.MapPinViewNew;

/**
 * A view binding class for the screen_select_origin_new.xml layout resource file.
 */
public final class SelectOriginBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnnouncementBannerBinding announcementBannerRootCardView;

    @NonNull
    public final DestinationLoyaltyBannerBinding destinationLoyaltyBanner;

    @NonNull
    public final ComposeView originComposableView;

    @NonNull
    public final FrameLayout originMenuRow;

    @NonNull
    public final MapPinViewNew originPinImageView;

    @NonNull
    public final View originRequestTopPartBackground;

    @NonNull
    public final BackButtonBinding selectOriginBack;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout selectOriginRoot;

    @NonNull
    public final Guideline verticalCenterGuideline;

    /**
     * Assigns the views and nested bindings as given, with no checks; bind is what ties them to
     * one tree.
     */
    public SelectOriginBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AnnouncementBannerBinding announcementBannerRootCardView,
            @NonNull DestinationLoyaltyBannerBinding destinationLoyaltyBanner,
            @NonNull ComposeView originComposableView, @NonNull FrameLayout originMenuRow,
            @NonNull MapPinViewNew originPinImageView,
            @NonNull View originRequestTopPartBackground,
            @NonNull BackButtonBinding selectOriginBack,
            @NonNull ConstraintLayout selectOriginRoot,
            @NonNull Guideline verticalCenterGuideline) {
        this.rootView = rootView;
        this.announcementBannerRootCardView = announcementBannerRootCardView;
        this.destinationLoyaltyBanner = destinationLoyaltyBanner;
        this.originComposableView = originComposableView;
        this.originMenuRow = originMenuRow;
        this.originPinImageView = originPinImageView;
        this.originRequestTopPartBackground = originRequestTopPartBackground;
        this.selectOriginBack = selectOriginBack;
        this.selectOriginRoot = selectOriginRoot;
        this.verticalCenterGuideline = verticalCenterGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectOriginBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectOriginBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives parent-specific LayoutParams while
        // returning the root rather than the parent.
        View root = inflater.inflate(Layout.screen_select_origin_new, parent, false);
        // Attaching is manual, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectOriginBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If the back-button include is absent, the two banner lookups with their nested binds and
        // then four plain lookups complete before id is set to selectOriginBack; the break then
        // skips the guideline lookup and the message names the back button.
        missingId: {
            id = ResourceIds.announcementBannerRootCardView;
            View announcementBannerRootCardView = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerRootCardView == null) {
                break missingId;
            }
            // The nested bind runs at once, before any later lookup; any exception it raises ends
            // this method there, so children further down are never examined.
            AnnouncementBannerBinding binding_announcementBannerRootCardView = AnnouncementBannerBinding.bind(announcementBannerRootCardView);

            id = ResourceIds.destinationLoyaltyBanner;
            View destinationLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
            if (destinationLoyaltyBanner == null) {
                break missingId;
            }
            DestinationLoyaltyBannerBinding binding_destinationLoyaltyBanner = DestinationLoyaltyBannerBinding.bind(destinationLoyaltyBanner);

            id = ResourceIds.originComposableView;
            ComposeView originComposableView = ViewBindings.findChildViewById(rootView, id);
            if (originComposableView == null) {
                break missingId;
            }

            id = ResourceIds.originMenuRow;
            FrameLayout originMenuRow = ViewBindings.findChildViewById(rootView, id);
            if (originMenuRow == null) {
                break missingId;
            }

            id = ResourceIds.originPinImageView;
            MapPinViewNew originPinImageView = ViewBindings.findChildViewById(rootView, id);
            if (originPinImageView == null) {
                break missingId;
            }

            id = ResourceIds.originRequestTopPartBackground;
            View originRequestTopPartBackground = ViewBindings.findChildViewById(rootView, id);
            if (originRequestTopPartBackground == null) {
                break missingId;
            }

            id = ResourceIds.selectOriginBack;
            View selectOriginBack = ViewBindings.findChildViewById(rootView, id);
            if (selectOriginBack == null) {
                break missingId;
            }
            BackButtonBinding binding_selectOriginBack = BackButtonBinding.bind(selectOriginBack);

            // Taken from the root by cast, so id keeps the selectOriginBack value; a root that is
            // not a ConstraintLayout throws ClassCastException here instead of the missing-view
            // error.
            ConstraintLayout selectOriginRoot = (ConstraintLayout) rootView;

            id = ResourceIds.verticalCenterGuideline;
            Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalCenterGuideline == null) {
                break missingId;
            }

            // Reached only after every lookup and nested bind succeeded; the three include fields
            // receive binding objects, not the raw include views.
            return new SelectOriginBinding2((ConstraintLayout) rootView,
                    binding_announcementBannerRootCardView, binding_destinationLoyaltyBanner,
                    originComposableView, originMenuRow, originPinImageView,
                    originRequestTopPartBackground, binding_selectOriginBack, selectOriginRoot,
                    verticalCenterGuideline);
        }
        // Converts the last tried ID into its resource name, so the thrown message identifies
        // which required view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
