/*
 * Binds the cancellation-penalty layout to typed view references. The inflate overloads build the
 * view tree from R.layout.controller_cancellation_ride_penalty and pass its root to bind. bind
 * looks up each required child by ID and stops at the first one missing. It then either returns a
 * binding holding every view or throws an exception naming that ID. A binding only holds final
 * references set once in the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

public final class CancellationRidePenaltyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SecondaryButton cancelRideButton;

    @NonNull
    public final PrimaryButton cancelRideReturnBtn;

    @NonNull
    public final ConstraintLayout cancellationRidePenaltyBottomView;

    @NonNull
    public final TextView infoTextTextView;

    @NonNull
    public final TextView infoTitleTextView;

    /**
     * Stores the references without checking them. Only bind guarantees that they are non-null and
     * of the declared types.
     */
    public CancellationRidePenaltyBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButton cancelRideButton, @NonNull PrimaryButton cancelRideReturnBtn,
            @NonNull ConstraintLayout cancellationRidePenaltyBottomView, @NonNull TextView infoTextTextView,
            @NonNull TextView infoTitleTextView) {
        this.rootView = rootView;
        this.cancelRideButton = cancelRideButton;
        this.cancelRideReturnBtn = cancelRideReturnBtn;
        this.cancellationRidePenaltyBottomView = cancellationRidePenaltyBottomView;
        this.infoTextTextView = infoTextTextView;
        this.infoTitleTextView = infoTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationRidePenaltyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationRidePenaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lets the inflater build layout params for the root, and attaching
        // happens below only on request. With attachToParent true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.controller_cancellation_ride_penalty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationRidePenaltyBinding bind(@NonNull View rootView) {
        // id holds the ID of the first required view that could not be found
        int id;
        missingId: {
            // id is set before each search, so after a break it names the absent view. For
            // example, if cancelRideButton is found but cancelRideReturnBtn is not, the message
            // carries the name of R.id.cancelRideReturnBtn.
            id = R.id.cancelRideButton;
            @Nullable
            SecondaryButton cancelRideButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelRideButton == null) {
                break missingId;
            }

            id = R.id.cancelRideReturnBtn;
            @Nullable
            PrimaryButton cancelRideReturnBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelRideReturnBtn == null) {
                break missingId;
            }

            // The bottom view is the root itself, taken by cast because findChildViewById looks
            // only below rootView. A root that is not a ConstraintLayout throws ClassCastException
            // here, after both buttons were found.
            ConstraintLayout cancellationRidePenaltyBottomView = (ConstraintLayout) rootView;
            id = R.id.infoTextTextView;
            @Nullable
            TextView infoTextTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTextTextView == null) {
                break missingId;
            }

            id = R.id.infoTitleTextView;
            @Nullable
            TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleTextView == null) {
                break missingId;
            }

            return new CancellationRidePenaltyBinding((ConstraintLayout) rootView, cancelRideButton, cancelRideReturnBtn,
                    cancellationRidePenaltyBottomView, infoTextTextView, infoTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
