/*
 * Holds typed references to the views of the announcement banner layout, whose root is a
 * TapsiCardView. Callers can inflate the layout through either inflate overload, both of which end
 * in bind, or they can pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order. It then either builds the binding from all six views or throws an
 * exception naming the first id it could not find. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import taxi.tap30.core.ui.view.TapsiCardView;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnnouncementBannerBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind gets it by casting the view it was given, not by a lookup.
     */
    @NonNull
    public final TapsiCardView rootView;

    @NonNull
    public final ImageView announcementBannerFullImage;

    @NonNull
    public final View announcementBannerIconBackgroundView;

    @NonNull
    public final ImageView announcementBannerIconImage;

    @NonNull
    public final ImageView announcementBannerMoreInfoImage;

    @NonNull
    public final Group announcementBannerTextGroup;

    @NonNull
    public final TextView announcementBannerTitleText;

    public AnnouncementBannerBinding(@NonNull TapsiCardView rootView,
                                     @NonNull ImageView announcementBannerFullImage,
                                     @NonNull View announcementBannerIconBackgroundView,
                                     @NonNull ImageView announcementBannerIconImage,
                                     @NonNull ImageView announcementBannerMoreInfoImage,
                                     @NonNull Group announcementBannerTextGroup,
                                     @NonNull TextView announcementBannerTitleText) {
        this.rootView = rootView;
        this.announcementBannerFullImage = announcementBannerFullImage;
        this.announcementBannerIconBackgroundView = announcementBannerIconBackgroundView;
        this.announcementBannerIconImage = announcementBannerIconImage;
        this.announcementBannerMoreInfoImage = announcementBannerMoreInfoImage;
        this.announcementBannerTextGroup = announcementBannerTextGroup;
        this.announcementBannerTitleText = announcementBannerTitleText;
    }

    @NonNull
    @Override
    public TapsiCardView getRoot() {
        // Narrows the return type of ViewBinding.getRoot to TapsiCardView, so callers can use card
        // methods without casting.
        return rootView;
    }

    @NonNull
    public static AnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root therefore gets no layout params from
        // a container, and the caller must add it somewhere later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater is told not to attach. The parent only supplies matching layout params, and
        // attaching happens in the explicit addView below. When attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(Layout.layout_announcement_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementBannerBinding bind(@NonNull View rootView) {
        // The last looked-up id is reported when a required child view is missing.
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the absent view. For example, if the full image and icon background are found but
        // the icon image is not, id holds ResourceIds.announcementBannerIconImage when control
        // reaches the throw.
        missingId:
        {
            id = ResourceIds.announcementBannerFullImage;
            ImageView announcementBannerFullImage = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerFullImage == null) {
                break missingId;
            }

            id = ResourceIds.announcementBannerIconBackgroundView;
            View announcementBannerIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerIconBackgroundView == null) {
                break missingId;
            }

            id = ResourceIds.announcementBannerIconImage;
            ImageView announcementBannerIconImage = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerIconImage == null) {
                break missingId;
            }

            id = ResourceIds.announcementBannerMoreInfoImage;
            ImageView announcementBannerMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerMoreInfoImage == null) {
                break missingId;
            }

            id = ResourceIds.announcementBannerTextGroup;
            Group announcementBannerTextGroup = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerTextGroup == null) {
                break missingId;
            }

            id = ResourceIds.announcementBannerTitleText;
            TextView announcementBannerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (announcementBannerTitleText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root cast happens here,
            // after the lookups, so a root that is not a TapsiCardView fails with
            // ClassCastException instead of the missing-view exception.
            return new AnnouncementBannerBinding((TapsiCardView) rootView, announcementBannerFullImage,
                    announcementBannerIconBackgroundView, announcementBannerIconImage,
                    announcementBannerMoreInfoImage, announcementBannerTextGroup, announcementBannerTitleText);
        }
        // Converts the numeric id into its resource name, so the message tells which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
