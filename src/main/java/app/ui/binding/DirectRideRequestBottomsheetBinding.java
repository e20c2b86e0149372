/*
 * Binds the direct ride request bottom sheet layout, rooted in a CoordinatorLayout, to typed
 * fields. One of these fields is a nested binding for an included preview section. inflate builds
 * the view tree and passes its root to bind. bind first finds the included view and binds it
 * through DirectRideRequestPreviewBinding.bind, then finds the back card, the container layout and
 * the map pin. If any of these cannot be found, the lookups stop and the method throws an
 * exception carrying the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import taxi.tap30.core.ui.view.MapPinViewNew;
import taxi.tap30.core.ui.view.TapsiCardView;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DirectRideRequestBottomsheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Holds a child binding rather than a View. The included section's root and inner views are
     * reached through it.
     */
    @NonNull
    public final DirectRideRequestPreviewBinding directRideRequest;

    @NonNull
    public final TapsiCardView directRideRequestBack;

    @NonNull
    public final LinearLayout directRideRequestBottomSheetContainerLayout;

    @NonNull
    public final MapPinViewNew directRideRequestPin;

    public DirectRideRequestBottomsheetBinding(@NonNull CoordinatorLayout rootView,
                                               @NonNull DirectRideRequestPreviewBinding directRideRequest,
                                               @NonNull TapsiCardView directRideRequestBack,
                                               @NonNull LinearLayout directRideRequestBottomSheetContainerLayout,
                                               @NonNull MapPinViewNew directRideRequestPin) {
        this.rootView = rootView;
        this.directRideRequest = directRideRequest;
        this.directRideRequestBack = directRideRequestBack;
        this.directRideRequestBottomSheetContainerLayout = directRideRequestBottomSheetContainerLayout;
        this.directRideRequestPin = directRideRequestPin;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout type itself, so callers can reach coordinator features
        // without casting.
        return rootView;
    }

    @NonNull
    public static DirectRideRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectRideRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the view is added at most once, by addView. Passing
        // attachToParent true with a null parent fails on that call.
        View root = inflater.inflate(Layout.layout_direct_ride_request_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectRideRequestBottomsheetBinding bind(@NonNull View rootView) {
        // The last looked-up id is reported when a required child view is missing.
        View directRideRequest;
        int id;
        missingId:
        {
            id = ResourceIds.directRideRequest;
            directRideRequest = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequest == null) {
                break missingId;
            }

            // The nested binding is built right after its root is found, before the remaining
            // lookups. If DirectRideRequestPreviewBinding.bind throws, that exception leaves this
            // method, and the back card, container and pin are never checked.
            DirectRideRequestPreviewBinding directRideRequest1 = DirectRideRequestPreviewBinding.bind(directRideRequest);

            id = ResourceIds.directRideRequestBack;
            TapsiCardView directRideRequestBack = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestBack == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestBottomSheetContainerLayout;
            LinearLayout directRideRequestBottomSheetContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestBottomSheetContainerLayout == null) {
                break missingId;
            }

            id = ResourceIds.directRideRequestPin;
            MapPinViewNew directRideRequestPin = ViewBindings.findChildViewById(rootView, id);
            if (directRideRequestPin == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A root that is not a CoordinatorLayout
            // fails this cast with ClassCastException.
            return new DirectRideRequestBottomsheetBinding((CoordinatorLayout) rootView,
                    directRideRequest1, directRideRequestBack, directRideRequestBottomSheetContainerLayout,
                    directRideRequestPin);
        }
        // id still holds the value assigned just before the break. For example, a missing pin is
        // reported as directRideRequestPin even though the three earlier views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
