/*
 * Binds the vertical service category screen. Its root is a gesture-detecting constraint layout
 * holding a back button, an expandable area, a list, an inner linear layout, a show-services image
 * and a title. Inflation uses Layout.screen_ride_preview_vertical_service_category and passes the
 * tree to bind. Unlike the other views, the gesture root is not searched for: bind casts the root
 * itself before any lookup. It then finds the six children in a fixed order and throws a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexGestureDetectorConstraintLayout;

public final class TorvaVexVerticalCategoryBinding implements ViewBinding {
    @NonNull
    public final TorvaVexGestureDetectorConstraintLayout rootView;

    @NonNull
    public final TorvaVexGestureDetectorConstraintLayout torvaVexGestureRootLayout;

    @NonNull
    public final ImageView torvaVexVerticalCategoryBackButton;

    @NonNull
    public final ConstraintLayout torvaVexVerticalCategoryExpandableLayout;

    @NonNull
    public final RecyclerView torvaVexVerticalCategoryList;

    /**
     * Despite the name, this is a LinearLayout child found by id, not the binding's root. getRoot
     * returns the gesture layout.
     */
    @NonNull
    public final LinearLayout torvaVexVerticalCategoryRootView;

    @NonNull
    public final ImageView torvaVexVerticalCategoryShowServices;

    @NonNull
    public final TextView torvaVexVerticalCategoryTitle;

    public TorvaVexVerticalCategoryBinding(
            @NonNull TorvaVexGestureDetectorConstraintLayout rootView,
            @NonNull TorvaVexGestureDetectorConstraintLayout torvaVexGestureRootLayout,
            @NonNull ImageView torvaVexVerticalCategoryBackButton,
            @NonNull ConstraintLayout torvaVexVerticalCategoryExpandableLayout,
            @NonNull RecyclerView torvaVexVerticalCategoryList,
            @NonNull LinearLayout torvaVexVerticalCategoryRootView,
            @NonNull ImageView torvaVexVerticalCategoryShowServices,
            @NonNull TextView torvaVexVerticalCategoryTitle) {
        this.rootView = rootView;
        this.torvaVexGestureRootLayout = torvaVexGestureRootLayout;
        this.torvaVexVerticalCategoryBackButton = torvaVexVerticalCategoryBackButton;
        this.torvaVexVerticalCategoryExpandableLayout = torvaVexVerticalCategoryExpandableLayout;
        this.torvaVexVerticalCategoryList = torvaVexVerticalCategoryList;
        this.torvaVexVerticalCategoryRootView = torvaVexVerticalCategoryRootView;
        this.torvaVexVerticalCategoryShowServices = torvaVexVerticalCategoryShowServices;
        this.torvaVexVerticalCategoryTitle = torvaVexVerticalCategoryTitle;
    }

    @Override
    @NonNull
    public TorvaVexGestureDetectorConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexVerticalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexVerticalCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root must be a TorvaVexGestureDetectorConstraintLayout, or bind fails on
        // its first cast.
        View root = inflater.inflate(Layout.screen_ride_preview_vertical_service_category, parent, false);
        // When attachToParent is true, parent must be non-null here. Inflation itself never
        // attaches, so the root is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind's root cast runs even when the inflated tree was just attached, so a wrong root
        // type fails after the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static TorvaVexVerticalCategoryBinding bind(@NonNull View rootView) {
        // id is first assigned by the first lookup, not by the root cast. The cast can only fail
        // with ClassCastException and never reaches the exit after the block.
        int id;
        missingId: {
            // The root view itself is exposed as the gesture root layout
            TorvaVexGestureDetectorConstraintLayout torvaVexGestureRootLayout = (TorvaVexGestureDetectorConstraintLayout) rootView;

            id = ResourceIds.torvaVexVerticalCategoryBackButton;
            ImageView torvaVexVerticalCategoryBackButton = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexVerticalCategoryBackButton == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexVerticalCategoryExpandableLayout;
            ConstraintLayout torvaVexVerticalCategoryExpandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexVerticalCategoryExpandableLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexVerticalCategoryList;
            // Like every other lookup here, a missing list fails the whole bind. No child in this
            // layout is optional.
            RecyclerView torvaVexVerticalCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexVerticalCategoryList == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexVerticalCategoryRootView;
            LinearLayout torvaVexVerticalCategoryRootView = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexVerticalCategoryRootView == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexVerticalCategoryShowServices;
            ImageView torvaVexVerticalCategoryShowServices = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexVerticalCategoryShowServices == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexVerticalCategoryTitle;
            TextView torvaVexVerticalCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexVerticalCategoryTitle == null) {
                break missingId;
            }

            // rootView and torvaVexGestureRootLayout are the same object, so changes through
            // either field affect one view.
            return new TorvaVexVerticalCategoryBinding((TorvaVexGestureDetectorConstraintLayout) rootView,
                    torvaVexGestureRootLayout, torvaVexVerticalCategoryBackButton,
                    torvaVexVerticalCategoryExpandableLayout, torvaVexVerticalCategoryList,
                    torvaVexVerticalCategoryRootView, torvaVexVerticalCategoryShowServices,
                    torvaVexVerticalCategoryTitle);
        }
        // Example: the back button, expandable layout and list are found but the inner root view
        // is absent. id holds ResourceIds.torvaVexVerticalCategoryRootView, and that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
