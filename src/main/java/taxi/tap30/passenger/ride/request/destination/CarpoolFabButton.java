/*
 * A card-styled floating button for the carpool destination option that shows its title label
 * briefly and then hides it with an animation. The constructor inflates its layout into itself,
 * sets elevation and the label text, and starts a show-then-hide cycle; the hide is posted on the
 * view's handler 2500 ms later. The static animationCompleted flag is shared by every instance and
 * written into saved state, so once any instance has hidden its title, later non-forced shows do
 * nothing. circled and squared switch the corner radius between 20 dp and 8 dp.
 */
package taxi.tap30.passenger.ride.request.destination;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import taxi.tap30.core.ui.view.TapsiCardView;

import app.core.common.android.view.ViewVisibilityKt;
import app.core.ui.util.ImperativeUi;
import app.core.ui.util.RecyclerViewUtils;
import app.core.ui.design.res.Layouts;
import app.core.ui.design.res.Strings;
import app.core.ui.design.res.ViewIds;

public final class CarpoolFabButton extends TapsiCardView {
    /**
     * Static, so one hide on any instance suppresses the automatic title for every later instance,
     * until restored state sets it otherwise.
     */
    @Deprecated
    public static boolean animationCompleted;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view; it runs the delayed hide.
     */
    public final Handler handler = new Handler();

    public static final class Companion {
        public Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CarpoolFabButton(Context context) {
        // Mask 6 has bits 2 and 4 set, so attributeSet and defStyleAttr both fall back to null and
        // 0, whatever values are passed here.
        this(context, null, 0, 6, null);
    }

    public CarpoolFabButton(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the given attributeSet.
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    public final void circled() {
        setRadius(ImperativeUi.getImperativeUiDp(20));
    }

    /**
     * force skips the animationCompleted check in both showTitle and scheduleHideTitle, so the
     * label appears and a hide is scheduled even after the first cycle.
     */
    public final void forceShowTitle() {
        showTitle(true);
    }

    public CarpoolFabButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setCardElevation(ImperativeUi.getImperativeUiDp(2));
        RecyclerViewUtils.makeCompatible(this);
        LayoutInflater.from(context).inflate(Layouts.carpool_fab_destination, this, true);
        TextView textView = (TextView) findViewById(ViewIds.carpoolFabTitleText);
        // The label starts gone; showTitle(false) below reveals it only while animationCompleted
        // is still false.
        ViewVisibilityKt.gone(textView);
        TextView textView2 = (TextView) findViewById(ViewIds.carpoolFabTitleText);
        textView2.setText(context.getString(Strings.hamkhat_service));
        showTitle(false);
    }

    // Bits of the mask mark which arguments fall back to their defaults.
    public /* synthetic */ CarpoolFabButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4 gives 4 & 2 = 0, keeping attributeSet, and 4 & 4 = 4, replacing
        // defStyleAttr with 0; the context is never defaulted.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void squared() {
        setRadius(ImperativeUi.getImperativeUiDp(8));
    }

    public final void showTitle(boolean force) {
        if (animationCompleted && !force) {
            return;
        }
        TextView textView = (TextView) findViewById(ViewIds.carpoolFabTitleText);
        RecyclerViewUtils.visibleAnimation(textView, false, () -> {
            TextView titleView = (TextView) findViewById(ViewIds.carpoolFabTitleText);
            ViewVisibilityKt.visible(titleView);
            return Unit.INSTANCE;
        });
        // The hide is scheduled right after the show starts, so its 2500 ms count from this call,
        // not from the end of any animation.
        scheduleHideTitle(force);
    }

    public final void scheduleHideTitle(boolean force) {
        if (animationCompleted && !force) {
            return;
        }
        // Each call posts a new runnable and none is cancelled, so two forced shows within 2500 ms
        // each lead to their own hide.
        this.handler.postDelayed(() -> hideTitle(this), 2500L);
    }

    public static final void hideTitle(CarpoolFabButton carpoolFabButton) {
        // Set before the hide animation starts, so a showTitle(false) made while it runs already
        // returns early.
        animationCompleted = true;
        TextView textView = (TextView) carpoolFabButton.findViewById(ViewIds.carpoolFabTitleText);
        RecyclerViewUtils.goneAnimation(textView, false, () -> {
            TextView titleView = (TextView) carpoolFabButton.findViewById(ViewIds.carpoolFabTitleText);
            ViewVisibilityKt.gone(titleView);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle;
        // State that is not a Bundle is ignored entirely, including the part that belongs to the
        // parent class.
        if (parcelable instanceof Bundle) {
            bundle = (Bundle) parcelable;
        } else {
            bundle = null;
        }
        if (bundle != null) {
            // The parent's state sits under "parent" because onSaveInstanceState wraps it in this
            // view's own Bundle.
            super.onRestoreInstanceState(bundle.getParcelable("parent"));
            // Restoring writes the static flag, so it changes the behaviour of every instance, not
            // only this one.
            animationCompleted = bundle.getBoolean("animationCompleted");
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent", onSaveInstanceState);
        bundle.putBoolean("animationCompleted", animationCompleted);
        return bundle;
    }
}
