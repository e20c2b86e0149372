/*
 * Binds the horizontal category layout, rooted in a LinearLayout, to eight typed children. These
 * include a shimmer container, a car image and two text views whose names mark them for loading,
 * plus a loaded layout, a RecyclerView, a ViewPager2 and a MaterialCardView. inflate creates the
 * tree and always ends in bind. bind finds the eight children by id in a fixed order and returns a
 * binding only when all of them are present. The binding only holds references, so showing one
 * group of views or the other is left to the code using these fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaVexHorizontalCategoryBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, as is torvaVexHorizontalLoadedLayout. Because two constructor
     * parameters share this type, their order matters.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout torvaVexHorizontalLoadedLayout;

    @NonNull
    public final ImageView torvaVexHorizontalLoadingCarImage;

    /**
     * A ShimmerFrameLayout from the Facebook Shimmer library. The binding only stores it, so
     * starting or stopping the shimmer is up to the caller.
     */
    @NonNull
    public final ShimmerFrameLayout torvaVexHorizontalLoadingShimmer;

    @NonNull
    public final TextView torvaVexItemLoadingCategory;

    @NonNull
    public final TextView torvaVexItemLoadingServiceCategoryName;

    /**
     * Despite its name, this field is a RecyclerView. Code that fills it uses RecyclerView APIs
     * such as an adapter.
     */
    @NonNull
    public final RecyclerView torvaVexTabLayout;

    /**
     * ViewPager2 shows pages through a RecyclerView.Adapter that the binding does not supply.
     */
    @NonNull
    public final ViewPager2 torvaVexViewPager;

    /**
     * The last view looked up in bind. If it is the only one absent, every other lookup has
     * already succeeded before the throw.
     */
    @NonNull
    public final MaterialCardView selectedTorvaVexTabs;

    public TorvaVexHorizontalCategoryBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout torvaVexHorizontalLoadedLayout,
                                                @NonNull ImageView torvaVexHorizontalLoadingCarImage,
                                                @NonNull ShimmerFrameLayout torvaVexHorizontalLoadingShimmer,
                                                @NonNull TextView torvaVexItemLoadingCategory,
                                                @NonNull TextView torvaVexItemLoadingServiceCategoryName,
                                                @NonNull RecyclerView torvaVexTabLayout,
                                                @NonNull ViewPager2 torvaVexViewPager,
                                                @NonNull MaterialCardView selectedTorvaVexTabs) {
        this.rootView = rootView;
        this.torvaVexHorizontalLoadedLayout = torvaVexHorizontalLoadedLayout;
        this.torvaVexHorizontalLoadingCarImage = torvaVexHorizontalLoadingCarImage;
        this.torvaVexHorizontalLoadingShimmer = torvaVexHorizontalLoadingShimmer;
        this.torvaVexItemLoadingCategory = torvaVexItemLoadingCategory;
        this.torvaVexItemLoadingServiceCategoryName = torvaVexItemLoadingServiceCategoryName;
        this.torvaVexTabLayout = torvaVexTabLayout;
        this.torvaVexViewPager = torvaVexViewPager;
        this.selectedTorvaVexTabs = selectedTorvaVexTabs;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexHorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexHorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach. Adding to parent happens only through the addView
        // call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Layout.screen_ride_preview_horizontal_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexHorizontalCategoryBinding bind(@NonNull View rootView) {
        // The last looked-up id is reported when a required child view is missing.
        int id;
        // The block is left by break at the first null, so later lookups never run. For example, a
        // missing ViewPager2 stops the search before selectedTorvaVexTabs is checked, and the
        // message names torvaVexViewPager.
        missingId:
        {
            id = ResourceIds.torvaVexHorizontalLoadedLayout;
            LinearLayout torvaVexHorizontalLoadedLayout = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexHorizontalLoadedLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexHorizontalLoadingCarImage;
            ImageView torvaVexHorizontalLoadingCarImage = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexHorizontalLoadingCarImage == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexHorizontalLoadingShimmer;
            ShimmerFrameLayout torvaVexHorizontalLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexHorizontalLoadingShimmer == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexItemLoadingCategory;
            TextView torvaVexItemLoadingCategory = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexItemLoadingCategory == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexItemLoadingServiceCategoryName;
            TextView torvaVexItemLoadingServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexItemLoadingServiceCategoryName == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexTabLayout;
            RecyclerView torvaVexTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexTabLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexViewPager;
            ViewPager2 torvaVexViewPager = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexViewPager == null) {
                break missingId;
            }

            id = ResourceIds.selectedTorvaVexTabs;
            MaterialCardView selectedTorvaVexTabs = ViewBindings.findChildViewById(rootView, id);
            if (selectedTorvaVexTabs == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several parameters
            // share a type, such as two LinearLayouts and two TextViews, so swapping them would
            // still compile but bind the wrong view. The root cast here fails with
            // ClassCastException if the root is not a LinearLayout.
            return new TorvaVexHorizontalCategoryBinding((LinearLayout) rootView,
                    torvaVexHorizontalLoadedLayout, torvaVexHorizontalLoadingCarImage,
                    torvaVexHorizontalLoadingShimmer, torvaVexItemLoadingCategory,
                    torvaVexItemLoadingServiceCategoryName, torvaVexTabLayout, torvaVexViewPager,
                    selectedTorvaVexTabs);
        }
        // Converts the id left by the break into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
