/*
 * Holds typed references to a ConstraintLayout row with minus and plus image buttons, a person
 * icon, several text views and one included sub-layout exposed as its own binding. Both inflate
 * overloads end in bind, which checks seven plain children and the include's root by ID in a fixed
 * order and throws on the first absent one. For the include, bind first confirms the child view
 * exists and then delegates to TorvaVexSelectedItemBinding.bind, so the nested binding is built
 * from the same tree as the outer fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import app.ui.torvavex.TorvaVexSelectedItemBinding;

/**
 * A view binding class for the ride_preview_line.xml layout resource file.
 */
public final class PassengerCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton passengerCountButtonMinus;

    @NonNull
    public final ImageButton passengerCountButtonPlus;

    @NonNull
    public final ImageView passengerCountImagePerson;

    @NonNull
    public final TextView passengerCountPersonTitle;

    @NonNull
    public final TextView passengerCountText;

    @NonNull
    public final TextView passengerCountTextPersonCount;

    @NonNull
    public final TextView passengerHintText;

    /**
     * Binding for an included layout, built by TorvaVexSelectedItemBinding.bind on the child
     * with this ID rather than a plain view.
     */
    @NonNull
    public final TorvaVexSelectedItemBinding torvaVexSelected;

    /**
     * Assigns the views and the nested binding as given, with no checks; only bind ensures they
     * belong to one tree.
     */
    public PassengerCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton passengerCountButtonMinus,
            @NonNull ImageButton passengerCountButtonPlus,
            @NonNull ImageView passengerCountImagePerson,
            @NonNull TextView passengerCountPersonTitle, @NonNull TextView passengerCountText,
            @NonNull TextView passengerCountTextPersonCount,
            @NonNull TextView passengerHintText,
            @NonNull TorvaVexSelectedItemBinding torvaVexSelected) {
        this.rootView = rootView;
        this.passengerCountButtonMinus = passengerCountButtonMinus;
        this.passengerCountButtonPlus = passengerCountButtonPlus;
        this.passengerCountImagePerson = passengerCountImagePerson;
        this.passengerCountPersonTitle = passengerCountPersonTitle;
        this.passengerCountText = passengerCountText;
        this.passengerCountTextPersonCount = passengerCountTextPersonCount;
        this.passengerHintText = passengerHintText;
        this.torvaVexSelected = torvaVexSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent-specific
        // LayoutParams while returning the root itself for bind.
        View root = inflater.inflate(Layout.ride_preview_line, parent, false);
        // A null parent with attachToParent true fails at addView, so attaching needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerCountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If the plus button is missing, id holds its ID when the second lookup returns null, the
        // break skips every later lookup, and the exception names the plus button even if later
        // views are also absent.
        missingId: {
            id = ResourceIds.passengerCountButtonMinus;
            ImageButton passengerCountButtonMinus = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountButtonMinus == null) {
                break missingId;
            }

            id = ResourceIds.passengerCountButtonPlus;
            ImageButton passengerCountButtonPlus = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountButtonPlus == null) {
                break missingId;
            }

            id = ResourceIds.passengerCountImagePerson;
            ImageView passengerCountImagePerson = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountImagePerson == null) {
                break missingId;
            }

            id = ResourceIds.passengerCountPersonTitle;
            TextView passengerCountPersonTitle = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountPersonTitle == null) {
                break missingId;
            }

            id = ResourceIds.passengerCountText;
            TextView passengerCountText = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountText == null) {
                break missingId;
            }

            id = ResourceIds.passengerCountTextPersonCount;
            TextView passengerCountTextPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (passengerCountTextPersonCount == null) {
                break missingId;
            }

            id = ResourceIds.passengerHintText;
            TextView passengerHintText = ViewBindings.findChildViewById(rootView, id);
            if (passengerHintText == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelected;
            // Fetched as a plain View and checked only for presence, so a missing include is
            // reported under this outer ID before the nested bind runs.
            View torvaVexSelected = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelected == null) {
                break missingId;
            }
            // The nested bind runs after the null check and before the constructor, so any
            // exception it raises leaves this method and no PassengerCountBinding is created.
            TorvaVexSelectedItemBinding binding_torvaVexSelected = TorvaVexSelectedItemBinding.bind(torvaVexSelected);

            // The root is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException only once every child was found.
            return new PassengerCountBinding((ConstraintLayout) rootView, passengerCountButtonMinus,
                    passengerCountButtonPlus, passengerCountImagePerson, passengerCountPersonTitle,
                    passengerCountText, passengerCountTextPersonCount, passengerHintText,
                    binding_torvaVexSelected);
        }
        // Converts the last tried ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
