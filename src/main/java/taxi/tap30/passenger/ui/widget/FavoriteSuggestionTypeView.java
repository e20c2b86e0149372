/*
 * Draws one suggestion choice as a background, an icon and a title, all set from styled attributes
 * under the FavoriteSuggestionTypeView name. applyAttributes writes those values into the views
 * that FavoriteSuggestionTypeView_ViewBinding assigns. The getters throw while those views are
 * unset.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import kotlin.jvm.internal.Intrinsics;

import taxi.tapsi.passenger.R;

import app.shared.passenger.ui.annotation.LayoutConfig;

@LayoutConfig(layout = R.layout.view_favoritesuggestion_type, attrName = "FavoriteSuggestionTypeView")
public final class FavoriteSuggestionTypeView extends SimpleLayout {
    public static final int $stable = 8;

    /**
     * Typed as a plain View, not an ImageView, because only its background is set.
     */
    @BindView(R.id.favoritesuggestion_type_background)
    public View backgroundImageView;

    @BindView(R.id.favoritesuggestion_type_icon)
    public ImageView iconImageView;

    @BindView(R.id.favoritesuggestion_type_title)
    public TextView titleTextView;

    /**
     * All three constructors reject a null context after passing it to the base class.
     */
    public FavoriteSuggestionTypeView(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void applyAttributes(final TypedArray typedArray) {
        // Index 0 holds the background, index 1 the title and index 2 the icon, and the two
        // resource lookups fall back to fixed drawables. Example: a use that sets only the title
        // gets background_rounded_primary and home_free_ride.
        final Integer backgroundRes = (typedArray == null) ? null : typedArray.getResourceId(0, R.drawable.background_rounded_primary);
        final Integer iconRes = (typedArray == null) ? null : typedArray.getResourceId(2, R.drawable.home_free_ride);
        String title;
        // With a null array, all three values stay null: the background and icon are left
        // unchanged, and the title is set to null, which shows as empty.
        if (typedArray == null) {
            title = null;
        } else {
            title = typedArray.getString(1);
        }
        if (backgroundRes != null) {
            this.getBackgroundImageView().setBackgroundResource(backgroundRes);
        }
        if (iconRes != null) {
            iconRes.intValue();
            this.getIconImageView().setImageResource(iconRes);
        }
        // Runs on every call, so a missing title attribute clears any earlier text.
        this.getTitleTextView().setText((CharSequence) title);
    }

    /**
     * Each getter returns its bound view, or throws an uninitialized-property exception while the
     * field is null.
     */
    public final View getBackgroundImageView() {
        final View backgroundImageView = this.backgroundImageView;
        if (backgroundImageView != null) {
            return backgroundImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backgroundImageView");
        return null;
    }

    public final ImageView getIconImageView() {
        final ImageView iconImageView = this.iconImageView;
        if (iconImageView != null) {
            return iconImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iconImageView");
        return null;
    }

    public final TextView getTitleTextView() {
        final TextView titleTextView = this.titleTextView;
        if (titleTextView != null) {
            return titleTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        return null;
    }

    /**
     * The setters reject null; only the binding's unbind nulls these fields.
     */
    public final void setBackgroundImageView(final View backgroundImageView) {
        Intrinsics.checkNotNullParameter(backgroundImageView, "<set-?>");
        this.backgroundImageView = backgroundImageView;
    }

    public final void setIconImageView(final ImageView iconImageView) {
        Intrinsics.checkNotNullParameter(iconImageView, "<set-?>");
        this.iconImageView = iconImageView;
    }

    public final void setTitleTextView(final TextView titleTextView) {
        Intrinsics.checkNotNullParameter(titleTextView, "<set-?>");
        this.titleTextView = titleTextView;
    }

    public FavoriteSuggestionTypeView(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FavoriteSuggestionTypeView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
    }
}
