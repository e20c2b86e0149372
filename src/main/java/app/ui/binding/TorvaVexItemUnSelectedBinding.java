/*
 * Binds one unselected item layout, rooted in a ConstraintLayout, to its text views and car image.
 * inflate creates the item and passes it to bind. bind finds five children by id and also takes
 * the root itself as the item's root view. The first absent child ends in an exception naming it.
 * rootView and torvaVexItemUnSelectedRootView end up holding the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaVexItemUnSelectedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView discountUnSelectedTextView;

    @NonNull
    public final ImageView torvaVexItemUnSelectedCarImageView;

    @NonNull
    public final TextView torvaVexItemUnSelectedPassengerShareTextView;

    /**
     * Same object as rootView. Both come from casting the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout torvaVexItemUnSelectedRootView;

    @NonNull
    public final TextView torvaVexItemUnSelectedSubTitleTextView;

    @NonNull
    public final TextView torvaVexItemUnSelectedTitleTextView;

    public TorvaVexItemUnSelectedBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView discountUnSelectedTextView,
                                            @NonNull ImageView torvaVexItemUnSelectedCarImageView,
                                            @NonNull TextView torvaVexItemUnSelectedPassengerShareTextView,
                                            @NonNull ConstraintLayout torvaVexItemUnSelectedRootView,
                                            @NonNull TextView torvaVexItemUnSelectedSubTitleTextView,
                                            @NonNull TextView torvaVexItemUnSelectedTitleTextView) {
        this.rootView = rootView;
        this.discountUnSelectedTextView = discountUnSelectedTextView;
        this.torvaVexItemUnSelectedCarImageView = torvaVexItemUnSelectedCarImageView;
        this.torvaVexItemUnSelectedPassengerShareTextView = torvaVexItemUnSelectedPassengerShareTextView;
        this.torvaVexItemUnSelectedRootView = torvaVexItemUnSelectedRootView;
        this.torvaVexItemUnSelectedSubTitleTextView = torvaVexItemUnSelectedSubTitleTextView;
        this.torvaVexItemUnSelectedTitleTextView = torvaVexItemUnSelectedTitleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root as a ConstraintLayout, the same object as
        // torvaVexItemUnSelectedRootView.
        return rootView;
    }

    @NonNull
    public static TorvaVexItemUnSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexItemUnSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false gives the root layout params that fit that
        // parent while leaving the adding to the caller. A RecyclerView adapter needs items
        // created this way. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(Layout.item_ride_preview_un_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexItemUnSelectedBinding bind(@NonNull View rootView) {
        // The last looked-up id is reported when a required child view is missing.
        int id;
        missingId:
        {
            // The lookups run in this order. When several views are missing, only the first one
            // checked is reported, which here would be the discount text.
            id = ResourceIds.discountUnSelectedTextView;
            TextView discountUnSelectedTextView = ViewBindings.findChildViewById(rootView, id);
            if (discountUnSelectedTextView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexItemUnSelectedCarImageView;
            ImageView torvaVexItemUnSelectedCarImageView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexItemUnSelectedCarImageView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexItemUnSelectedPassengerShareTextView;
            TextView torvaVexItemUnSelectedPassengerShareTextView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexItemUnSelectedPassengerShareTextView == null) {
                break missingId;
            }

            // Cast between lookups rather than found by id, because findChildViewById searches
            // only the root's descendants. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the first three lookups have already succeeded.
            ConstraintLayout torvaVexItemUnSelectedRootView = (ConstraintLayout) rootView;

            id = ResourceIds.torvaVexItemUnSelectedSubTitleTextView;
            TextView torvaVexItemUnSelectedSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexItemUnSelectedSubTitleTextView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexItemUnSelectedTitleTextView;
            TextView torvaVexItemUnSelectedTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexItemUnSelectedTitleTextView == null) {
                break missingId;
            }

            // The root is cast a second time. This cannot fail, since the earlier cast succeeded.
            // Four parameters are TextViews, so their order must match the constructor's order
            // exactly.
            return new TorvaVexItemUnSelectedBinding((ConstraintLayout) rootView, discountUnSelectedTextView,
                    torvaVexItemUnSelectedCarImageView, torvaVexItemUnSelectedPassengerShareTextView,
                    torvaVexItemUnSelectedRootView, torvaVexItemUnSelectedSubTitleTextView,
                    torvaVexItemUnSelectedTitleTextView);
        }
        // The message names the resource of the first child that was absent. For example, a layout
        // without the subtitle reports torvaVexItemUnSelectedSubTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
