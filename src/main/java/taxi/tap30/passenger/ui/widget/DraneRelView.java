/*
 * Shows one suggested destination with an icon, an optional title, a description and two feedback
 * buttons. fillView chooses between a recent-place look and a favorite look based on the
 * SmartLocation's id. setFeedbackListener sends both button clicks to one callback, as YES or
 * LATER. DraneRelView_ViewBinding assigns the five child views, and every getter throws while its
 * field is null, so fillView, init and setFeedbackListener all need the views bound first.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.SmartLocation;
import taxi.tap30.SmartLocationFeedbackType;
import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

import app.shared.passenger.ui.annotation.LayoutConfig;
import app.shared.passenger.data.favorite.icon.FavoriteIconMapper;

@LayoutConfig(layout = R.layout.view_destination_suggestion)
public final class DraneRelView extends SimpleLayout {
    public static final int $stable = 8;

    /**
     * The five view fields below are written directly by DraneRelView_ViewBinding and nulled again
     * by its unbind.
     */
    @BindView(R.id.draneRelIcon)
    public ImageView iconImageView;

    @BindView(R.id.draneRelTitle)
    public TextView titleTextView;

    @BindView(R.id.draneRelDesc)
    public TextView descriptionTextView;

    @BindView(R.id.draneRelYesButton)
    public SmartButton yesButton;

    @BindView(R.id.draneRelNoButton)
    public SmartButton noButton;

    /**
     * All three constructors reject a null context after passing it to the base class.
     */
    public DraneRelView(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Passes YES to the callback and ignores the clicked view; the yes button's listener calls it.
     */
    public static final void onYesClicked(final Function1 onClick, View view) {
        onClick.invoke(taxi.tap30.SmartLocationFeedbackType.YES);
    }

    /**
     * The no button reports LATER; it does not report a separate refusal value.
     */
    public static final void onLaterClicked(final Function1 onClick, View view) {
        onClick.invoke(taxi.tap30.SmartLocationFeedbackType.LATER);
    }

    /**
     * Exactly one of two branches runs. Example: id 0 gives the recent icon, a hidden title and a
     * description filled with the place's short address. Id 42 gives the icon mapped from
     * getIconId, a visible title and a description filled with the title.
     */
    public final void fillView(final SmartLocation smartLocation) {
        Intrinsics.checkNotNullParameter(smartLocation, "smartLocation");
        final Unit unit;
        // Only id 0 counts as a recent place, so recent is null for every other id.
        final SmartLocation recent = (smartLocation.getId() == 0) ? smartLocation : null;
        recentBranch:
        {
            if (recent != null) {
                this.getIconImageView().setImageResource(R.drawable.ic_recent_black);
                // The value 8 is View.GONE, so the title takes no space. The favorite branch
                // sets it back to visible, so a reused view shows it again.
                this.getTitleTextView().setVisibility(8);
                this.getDescriptionTextView().setText((CharSequence) this.getContext().getString(R.string.suggest_destination, (Object[]) new Object[]{recent.getPlace().getShortAddress()}));
                // unit records which branch ran: Unit.INSTANCE after the recent branch and null
                // otherwise. The check below runs the favorite branch only on null.
                unit = Unit.INSTANCE;
                break recentBranch;
            }
            unit = null;
        }
        if (unit == null) {
            this.getIconImageView().setImageResource(FavoriteIconMapper.INSTANCE.mapFavoriteIconToResource(smartLocation.getIconId()));
            this.getTitleTextView().setVisibility(View.VISIBLE);
            this.getTitleTextView().setText((CharSequence) smartLocation.getTitle());
            // Uses the same suggest_destination string as the recent branch, but fills it with the
            // title rather than an address.
            this.getDescriptionTextView().setText((CharSequence) this.getContext().getString(R.string.suggest_destination, (Object[]) new Object[]{smartLocation.getTitle()}));
        }
    }

    /**
     * Returns the bound view, or throws an uninitialized-property exception while the field is
     * null. The return null that follows is never reached, because that call always throws.
     */
    public final TextView getDescriptionTextView() {
        final TextView descriptionTextView = this.descriptionTextView;
        if (descriptionTextView != null) {
            return descriptionTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("descriptionTextView");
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

    public final SmartButton getNoButton() {
        final SmartButton noButton = this.noButton;
        if (noButton != null) {
            return noButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noButton");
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

    public final SmartButton getYesButton() {
        final SmartButton yesButton = this.yesButton;
        if (yesButton != null) {
            return yesButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("yesButton");
        return null;
    }

    /**
     * Primary styles the yes button and Inverse the no button. Both calls go through the getters,
     * so they throw unless the buttons are already set when super.init returns.
     */
    @Override
    public void init(final Context context, final AttributeSet attributeSet) {
        super.init(context, attributeSet);
        this.getYesButton().enableMode(SmartButton.Mode.Primary);
        this.getNoButton().enableMode(SmartButton.Mode.Inverse);
    }

    /**
     * The setters reject null through checkNotNullParameter. Only the binding's unbind can null
     * these fields, because it writes them directly.
     */
    public final void setDescriptionTextView(final TextView descriptionTextView) {
        Intrinsics.checkNotNullParameter(descriptionTextView, "<set-?>");
        this.descriptionTextView = descriptionTextView;
    }

    /**
     * Each call replaces both buttons' click listeners, so only the latest callback receives
     * feedback.
     */
    public final void setFeedbackListener(final Function1<? super SmartLocationFeedbackType, Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.getYesButton().setOnClickListener(view -> onYesClicked(onClick, view));
        this.getNoButton().setOnClickListener(view -> onLaterClicked(onClick, view));
    }

    public final void setIconImageView(final ImageView iconImageView) {
        Intrinsics.checkNotNullParameter(iconImageView, "<set-?>");
        this.iconImageView = iconImageView;
    }

    public final void setNoButton(final SmartButton noButton) {
        Intrinsics.checkNotNullParameter(noButton, "<set-?>");
        this.noButton = noButton;
    }

    public final void setTitleTextView(final TextView titleTextView) {
        Intrinsics.checkNotNullParameter(titleTextView, "<set-?>");
        this.titleTextView = titleTextView;
    }

    public final void setYesButton(final SmartButton yesButton) {
        Intrinsics.checkNotNullParameter(yesButton, "<set-?>");
        this.yesButton = yesButton;
    }

    public DraneRelView(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DraneRelView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Reads nothing: LayoutConfig above names no attrName for this view.
     */
    @Override
    public void applyAttributes(final TypedArray array) {
    }
}
