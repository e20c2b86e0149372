/*
 * A one-argument map action that stores four padding values. When it is invoked with a
 * MapScreenReceiver, it sets that padding on the receiver. RequestRideScreen.setPadding builds one
 * and passes it to applyOnMap.
 */
package taxi.tap30.passenger.feature.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import maps.render.api.MapScreenReceiver;

public final class SetMapPaddingAction extends Lambda implements Function1 {
    public final int $bottom;
    public final int $left;
    public final int $right;
    public final int $top;

    /**
     * The arguments come in the order left, top, right, bottom, matching setPadding.
     */
    public SetMapPaddingAction(int i2, int i3, int i4, int i5) {
        super(1);
        this.$left = i2;
        this.$top = i3;
        this.$right = i4;
        this.$bottom = i5;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a MapScreenReceiver fails this cast with ClassCastException;
        // otherwise Unit is returned.
        invoke((MapScreenReceiver) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(MapScreenReceiver mapScreenReceiver) {
        Intrinsics.checkNotNullParameter(mapScreenReceiver, "$receiver");
        mapScreenReceiver.setPadding(this.$left, this.$top, this.$right, this.$bottom);
    }
}
