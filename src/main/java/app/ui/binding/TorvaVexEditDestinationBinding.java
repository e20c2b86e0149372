/*
 * Binds the edit destination screen, rooted in a ConstraintLayout, to typed fields for its approve
 * area, back button and destinations list. inflate creates the tree and hands the root to bind.
 * bind finds four children by id in order and throws with the name of the first one that is
 * missing. The root view is stored twice, as rootView and as editDestinationTopArea, so both
 * fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaVexEditDestinationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout editDestinationTopArea;

    @NonNull
    public final LinearLayout torvaVexEditDestinationsApproveLayout;

    @NonNull
    public final TextView torvaVexEditDestinationsApproveText;

    @NonNull
    public final ImageView torvaVexEditDestinationsBackButton;

    /**
     * A RecyclerView only appears once an adapter and a layout manager are set, and this binding
     * sets neither.
     */
    @NonNull
    public final RecyclerView torvaVexEditDestinationsList;

    public TorvaVexEditDestinationBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout editDestinationTopArea, @NonNull LinearLayout torvaVexEditDestinationsApproveLayout,
                                             @NonNull TextView torvaVexEditDestinationsApproveText,
                                             @NonNull ImageView torvaVexEditDestinationsBackButton,
                                             @NonNull RecyclerView torvaVexEditDestinationsList) {
        this.rootView = rootView;
        this.editDestinationTopArea = editDestinationTopArea;
        this.torvaVexEditDestinationsApproveLayout = torvaVexEditDestinationsApproveLayout;
        this.torvaVexEditDestinationsApproveText = torvaVexEditDestinationsApproveText;
        this.torvaVexEditDestinationsBackButton = torvaVexEditDestinationsBackButton;
        this.torvaVexEditDestinationsList = torvaVexEditDestinationsList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexEditDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexEditDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, using parent only for layout params. When attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(Layout.screen_ride_preview_edit_destination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexEditDestinationBinding bind(@NonNull View rootView) {
        // The last looked-up id is reported when a required child view is missing.
        int id;
        missingId:
        {
            // Taken by casting the root rather than by lookup, because findChildViewById searches
            // only the root's descendants and would not match the root itself. No id is assigned
            // for it, so it can never be the one reported as missing. A root of another type fails
            // here with ClassCastException before any lookup runs.
            ConstraintLayout editDestinationTopArea = (ConstraintLayout) rootView;

            // This is the first assignment to id. Every break comes after at least this line, so
            // id is always set when the message is built.
            id = ResourceIds.torvaVexEditDestinationsApproveLayout;
            LinearLayout torvaVexEditDestinationsApproveLayout = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexEditDestinationsApproveLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexEditDestinationsApproveText;
            TextView torvaVexEditDestinationsApproveText = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexEditDestinationsApproveText == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexEditDestinationsBackButton;
            ImageView torvaVexEditDestinationsBackButton = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexEditDestinationsBackButton == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexEditDestinationsList;
            RecyclerView torvaVexEditDestinationsList = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexEditDestinationsList == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held in
            // editDestinationTopArea. This cast cannot fail, because the earlier one succeeded.
            return new TorvaVexEditDestinationBinding((ConstraintLayout) rootView, editDestinationTopArea,
                    torvaVexEditDestinationsApproveLayout, torvaVexEditDestinationsApproveText,
                    torvaVexEditDestinationsBackButton, torvaVexEditDestinationsList);
        }
        // Reports the resource name of the first absent view. For example, if the approve layout
        // exists but the approve text does not, the message names
        // torvaVexEditDestinationsApproveText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
