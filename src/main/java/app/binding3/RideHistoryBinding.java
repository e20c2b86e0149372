/*
 * Binds the ride-history screen, inflated from R.layout.screen_ridehistory, to its toolbar, list,
 * empty-state text and initial progress bar. bind first takes the root as a LinearLayout. It then
 * finds the four children in turn and throws naming the first ID it cannot find. The root is held
 * twice, as rootView and as layoutRidehistoryRoot, which are the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class RideHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutRidehistoryRoot;

    @NonNull
    public final TextView noRideHistoryText;

    @NonNull
    public final RecyclerView recyclerviewRidehistoryList;

    @NonNull
    public final ProgressBar rideHistoryInitialLoading;

    @NonNull
    public final Toolbar rideHistoryToolbar;

    public RideHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRidehistoryRoot,
            @NonNull TextView noRideHistoryText, @NonNull RecyclerView recyclerviewRidehistoryList,
            @NonNull ProgressBar rideHistoryInitialLoading, @NonNull Toolbar rideHistoryToolbar) {
        this.rootView = rootView;
        this.layoutRidehistoryRoot = layoutRidehistoryRoot;
        this.noRideHistoryText = noRideHistoryText;
        this.recyclerviewRidehistoryList = recyclerviewRidehistoryList;
        this.rideHistoryInitialLoading = rideHistoryInitialLoading;
        this.rideHistoryToolbar = rideHistoryToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RideHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only. Attaching is left to the check below, which
        // calls addView on parent and so needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_ridehistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RideHistoryBinding bind(@NonNull View rootView) {
        // The cast comes before the labeled block. A root that is not a LinearLayout therefore
        // fails with ClassCastException before any child is checked, unlike a missing child, which
        // gives NullPointerException.
        LinearLayout layoutRidehistoryRoot = (LinearLayout) rootView;
        // id holds the ID of the first required view that could not be found
        int id;
        missingId: {
            // The lookups run in this order, and the first null stops them. With both the text and
            // the list missing, only noRideHistoryText is reported.
            id = R.id.noRideHistoryText;
            @Nullable
            TextView noRideHistoryText = ViewBindings.findChildViewById(rootView, id);
            if (noRideHistoryText == null) {
                break missingId;
            }

            id = R.id.recyclerview_ridehistory_list;
            @Nullable
            RecyclerView recyclerviewRidehistoryList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewRidehistoryList == null) {
                break missingId;
            }

            id = R.id.rideHistoryInitialLoading;
            @Nullable
            ProgressBar rideHistoryInitialLoading = ViewBindings.findChildViewById(rootView, id);
            if (rideHistoryInitialLoading == null) {
                break missingId;
            }

            id = R.id.rideHistoryToolbar;
            @Nullable
            Toolbar rideHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rideHistoryToolbar == null) {
                break missingId;
            }

            // rootView is cast again here although layoutRidehistoryRoot already holds it, so both
            // fields refer to the same view.
            return new RideHistoryBinding((LinearLayout) rootView, layoutRidehistoryRoot, noRideHistoryText,
                    recyclerviewRidehistoryList, rideHistoryInitialLoading, rideHistoryToolbar);
        }
        // Reached only through a break, so id is always one of the four IDs assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
