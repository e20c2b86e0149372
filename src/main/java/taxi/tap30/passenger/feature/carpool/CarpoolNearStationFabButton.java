/*
 * A rounded card button for the nearest carpool station, which inflates its own icon and label.
 * Each time it becomes visible, the label shows and is hidden three seconds later; after the first
 * hide it stays hidden for the view's lifetime. Clicks reach the caller's listener only while the
 * view is activated. Otherwise they go through a two-step hint that toasts from the second
 * inactive tap on, and any setActivated call rearms it.
 */
package taxi.tap30.passenger.feature.carpool;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.client.feature.carpool.CarpoolSuggestIds;
import app.core.client.feature.carpool.CarpoolSuggestLayouts;
import app.core.client.feature.carpool.CarpoolSuggestStrings;
import app.core.client.util.ImperativeUi;
import app.core.client.util.RecyclerViewUtils;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarpoolNearStationFabButton extends MaterialCardView {
    public boolean hintShown;
    public boolean labelHidden;

    public CarpoolNearStationFabButton(Context context, AttributeSet set, int mask,
            DefaultConstructorMarker marker) {
        // Mask bit 2 drops the attribute set, so the one-argument constructor below builds a view
        // with no XML attributes.
        this(context, (mask & 2) != 0 ? null : set);
    }

    /**
     * circled and squared change only the card's corner radius, 20dp versus 8dp.
     */
    public final void circled() {
        setRadius(ImperativeUi.getImperativeUiDp(20));
    }

    public final void squared() {
        setRadius(ImperativeUi.getImperativeUiDp(8));
    }

    // The first tap while inactive only arms the hint; the next one shows the toast.
    public final void showStationHint() {
        if (!this.hintShown) {
            this.hintShown = true;
            return;
        }
        // Once armed, every further inactive tap shows a short toast (duration 0) until
        // setActivated clears hintShown.
        Toast.makeText(getContext(), (CharSequence) this.getContext().getString(CarpoolSuggestStrings.not_station_near), 0).show();
    }

    public static final void handleClick(CarpoolNearStationFabButton this$0, View.OnClickListener $onClickListener, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.isActivated()) {
            this$0.showStationHint();
        } else if ($onClickListener != null) {
            $onClickListener.onClick(it);
        }
    }

    public static final void hideLabel(CarpoolNearStationFabButton this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((TextView) this$0.findViewById(CarpoolSuggestIds.carpoolNearFabText)).setVisibility(8);
        // Marking the label hidden stops later setVisibility(VISIBLE) calls from showing it again.
        this$0.labelHidden = true;
    }

    public final void hideLabelDelayed() {
        // Handler() binds to the calling thread's looper, so this must run on a looper thread. The
        // posted hide runs even if the view was hidden meanwhile.
        new Handler().postDelayed(() -> hideLabel(this), 3000L);
    }

    @Override
    public void setActivated(boolean newState) {
        super.setActivated(newState);
        // Any call, even one that keeps the same state, resets the hint, so the next inactive tap
        // only arms it again.
        this.hintShown = false;
    }

    public final void setImageResource(int resId) {
        ((AppCompatImageView) findViewById(CarpoolSuggestIds.carpoolNearFabImage)).setImageResource(resId);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Passing null still installs the wrapper, so taps while inactive keep showing the hint.
        super.setOnClickListener(view -> handleClick(this, onClickListener, view));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 0 is VISIBLE. While the label has never been hidden, each show makes it visible and
        // posts another delayed hide.
        if (visibility == 0 && !this.labelHidden) {
            ((TextView) findViewById(CarpoolSuggestIds.carpoolNearFabText)).setVisibility(0);
            hideLabelDelayed();
        }
    }

    public CarpoolNearStationFabButton(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true adds the inflated children directly to this card, which is why the
        // findViewById lookups in the other methods find them.
        LayoutInflater.from(context).inflate(CarpoolSuggestLayouts.carpool_fab_layout, this, true);
        ((TextView) findViewById(CarpoolSuggestIds.carpoolNearFabText)).setText((CharSequence) context.getString(CarpoolSuggestStrings.nearest_station_carpool));
        setClickable(true);
        setCardElevation((float) ImperativeUi.getImperativeUiDp(8));
        RecyclerViewUtils.makeCompatible(this);
    }

    public CarpoolNearStationFabButton(Context context) {
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void _$_clearFindViewByIdCache() {
    }
}
