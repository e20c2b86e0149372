/*
 * Gives typed access to the loyalty banner layout: a card view root holding a more-info image, a
 * star image and a star count text. Inflation goes through Layout.layout_loyalty_banner into bind.
 * bind finds the three children in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming it. Only when all three exist is the root cast to TapsiCardView and
 * the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import taxi.tap30.core.ui.view.TapsiCardView;

public final class LoyaltyBannerBinding implements ViewBinding {
    @NonNull
    public final TapsiCardView rootView;

    @NonNull
    public final ImageView loyaltyBannerMoreInfoImage;

    /**
     * The count text and the two images are separate lookups. bind fails if any one of them is
     * missing, even when the other two are present.
     */
    @NonNull
    public final TextView loyaltyBannerStarCountText;

    @NonNull
    public final ImageView loyaltyBannerStarImage;

    public LoyaltyBannerBinding(@NonNull TapsiCardView rootView,
            @NonNull ImageView loyaltyBannerMoreInfoImage,
            @NonNull TextView loyaltyBannerStarCountText,
            @NonNull ImageView loyaltyBannerStarImage) {
        this.rootView = rootView;
        this.loyaltyBannerMoreInfoImage = loyaltyBannerMoreInfoImage;
        this.loyaltyBannerStarCountText = loyaltyBannerStarCountText;
        this.loyaltyBannerStarImage = loyaltyBannerStarImage;
    }

    @Override
    @NonNull
    public TapsiCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false gives the root layout params from that container
        // without attaching it. Attaching happens in the next step, which needs parent to be
        // non-null.
        View root = inflater.inflate(Layout.layout_loyalty_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.loyaltyBannerMoreInfoImage;
            ImageView loyaltyBannerMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyBannerMoreInfoImage == null) {
                break missingId;
            }

            id = ResourceIds.loyaltyBannerStarCountText;
            TextView loyaltyBannerStarCountText = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyBannerStarCountText == null) {
                break missingId;
            }

            id = ResourceIds.loyaltyBannerStarImage;
            ImageView loyaltyBannerStarImage = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyBannerStarImage == null) {
                break missingId;
            }

            return new LoyaltyBannerBinding((TapsiCardView) rootView, loyaltyBannerMoreInfoImage,
                    loyaltyBannerStarCountText, loyaltyBannerStarImage);
        }
        // Example: if only the star image is absent, the first two lookups pass, id ends as
        // ResourceIds.loyaltyBannerStarImage, and its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
