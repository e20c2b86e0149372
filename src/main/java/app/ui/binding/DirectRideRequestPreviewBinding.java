/*
 * Holds typed references to the views of the direct ride request preview layout, so callers reach
 * them without repeated lookups. Both inflate methods build the view tree from
 * Layout.layout_direct_ride_request_preview and hand it to bind. bind looks up fourteen child
 * views by id in a fixed order and stops at the first one that is absent. When all are present, it
 * casts the root to ConstraintLayout and builds the binding. Otherwise it throws a
 * NullPointerException naming the missing id. All fields are final and set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class DirectRideRequestPreviewBinding implements ViewBinding {
    /**
     * The view returned by getRoot. bind fills it by casting the view it was given, so the layout
     * root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButton directRideRequestButton;

    @NonNull
    public final TextView directRideRequestPreviewDestination;

    @NonNull
    public final AppCompatImageView directRideRequestPreviewDestinationIcon;

    /**
     * Typed as a plain View, so bind accepts a view of any class at this id.
     */
    @NonNull
    public final View directRideRequestPreviewDivider;

    @NonNull
    public final TextView directRideRequestPreviewOrigin;

    @NonNull
    public final AppCompatImageView directRideRequestPreviewOriginIcon;

    @NonNull
    public final TextView directRideRequestPreviewPrice;

    @NonNull
    public final TextView directRideRequestPreviewPriceTitle;

    @NonNull
    public final TextView directRideRequestPreviewPriceUnit;

    @NonNull
    public final TextView directRideRequestPreviewTitle;

    @NonNull
    public final AppCompatImageView directRideRequestPreviewTitleImage;

    /**
     * The three bullet images are found and stored separately under their own ids. bind fails if
     * any one of the three is absent, even when the other two are present.
     */
    @NonNull
    public final AppCompatImageView torvaVexSettingOptionRoundBullet1;

    @NonNull
    public final AppCompatImageView torvaVexSettingOptionRoundBullet2;

    @NonNull
    public final AppCompatImageView torvaVexSettingOptionRoundBullet3;

    /**
     * Stores each argument in its field as given. bind is the path that looks every view up first,
     * so a binding built here directly carries no such guarantee.
     */
    public DirectRideRequestPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PrimaryButton directRideRequestButton,
            @NonNull TextView directRideRequestPreviewDestination,
            @NonNull AppCompatImageView directRideRequestPreviewDestinationIcon,
            @NonNull View directRideRequestPreviewDivider,
            @NonNull TextView directRideRequestPreviewOrigin,
            @NonNull AppCompatImageView directRideRequestPreviewOriginIcon,
            @NonNull TextView directRideRequestPreviewPrice,
            @NonNull TextView directRideRequestPreviewPriceTitle,
            @NonNull TextView directRideRequestPreviewPriceUnit,
            @NonNull TextView directRideRequestPreviewTitle,
            @NonNull AppCompatImageView directRideRequestPreviewTitleImage,
            @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet1,
            @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet2,
            @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet3) {
        this.rootView = rootView;
        this.directRideRequestButton = directRideRequestButton;
        this.directRideRequestPreviewDestination = directRideRequestPreviewDestination;
        this.directRideRequestPreviewDestinationIcon = directRideRequestPreviewDestinationIcon;
        this.directRideRequestPreviewDivider = directRideRequestPreviewDivider;
        this.directRideRequestPreviewOrigin = directRideRequestPreviewOrigin;
        this.directRideRequestPreviewOriginIcon = directRideRequestPreviewOriginIcon;
        this.directRideRequestPreviewPrice = directRideRequestPreviewPrice;
        this.directRideRequestPreviewPriceTitle = directRideRequestPreviewPriceTitle;
        this.directRideRequestPreviewPriceUnit = directRideRequestPreviewPriceUnit;
        this.directRideRequestPreviewTitle = directRideRequestPreviewTitle;
        this.directRideRequestPreviewTitleImage = directRideRequestPreviewTitleImage;
        this.torvaVexSettingOptionRoundBullet1 = torvaVexSettingOptionRoundBullet1;
        this.torvaVexSettingOptionRoundBullet2 = torvaVexSettingOptionRoundBullet2;
        this.torvaVexSettingOptionRoundBullet3 = torvaVexSettingOptionRoundBullet3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DirectRideRequestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the parent only supplies layout params for
     * the root. When attachToParent is true, the root is added afterwards by addView, which
     * therefore needs a non-null parent.
     */
    @NonNull
    public static DirectRideRequestPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.layout_direct_ride_request_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after the optional addView. A layout that lacks a required id therefore
        // fails here, after the root may already have been added to the parent.
        return bind(root);
    }

    /**
     * Each lookup below writes its id into id before searching. At the exit after the block, id
     * therefore holds whichever lookup came back null.
     */
    @NonNull
    public static DirectRideRequestPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit. Any null result breaks out of it,
        // skipping the return and falling through to the throw.
        missingId: {
            id = ResourceIds.directRideRequestButton;
            // findChildViewById returns null when no view with this id is found under rootView.
            // The result is cast to the declared type, so a view of another class here raises
            // ClassCastException instead.
            PrimaryButton directRideRequestButton = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestButton == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewDestination;
            TextView directRideRequestPreviewDestination = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewDestination == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewDestinationIcon;
            AppCompatImageView directRideRequestPreviewDestinationIcon = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewDestinationIcon == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewDivider;
            View directRideRequestPreviewDivider = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewDivider == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewOrigin;
            TextView directRideRequestPreviewOrigin = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewOrigin == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewOriginIcon;
            AppCompatImageView directRideRequestPreviewOriginIcon = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewOriginIcon == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewPrice;
            TextView directRideRequestPreviewPrice = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewPrice == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewPriceTitle;
            TextView directRideRequestPreviewPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewPriceTitle == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewPriceUnit;
            TextView directRideRequestPreviewPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewPriceUnit == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewTitle;
            TextView directRideRequestPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewTitle == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPreviewTitleImage;
            AppCompatImageView directRideRequestPreviewTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPreviewTitleImage == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSettingOptionRoundBullet1;
            AppCompatImageView torvaVexSettingOptionRoundBullet1 = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSettingOptionRoundBullet1 == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSettingOptionRoundBullet2;
            AppCompatImageView torvaVexSettingOptionRoundBullet2 = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSettingOptionRoundBullet2 == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSettingOptionRoundBullet3;
            AppCompatImageView torvaVexSettingOptionRoundBullet3 = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSettingOptionRoundBullet3 == null) {
                break missingId;
            }

            // The root cast happens only after all fourteen lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new DirectRideRequestPreviewBinding((ConstraintLayout) rootView,
                    directRideRequestButton, directRideRequestPreviewDestination,
                    directRideRequestPreviewDestinationIcon, directRideRequestPreviewDivider,
                    directRideRequestPreviewOrigin, directRideRequestPreviewOriginIcon,
                    directRideRequestPreviewPrice, directRideRequestPreviewPriceTitle,
                    directRideRequestPreviewPriceUnit, directRideRequestPreviewTitle,
                    directRideRequestPreviewTitleImage, torvaVexSettingOptionRoundBullet1,
                    torvaVexSettingOptionRoundBullet2, torvaVexSettingOptionRoundBullet3);
        }
        // Example: the button and destination are found but the destination icon is not. id still
        // holds ResourceIds.directRideRequestPreviewDestinationIcon, and the message carries that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException with the resource name rather than
        // returned as null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
