/*
 * Stateless observer that ShareRideController passes to FreeRideViewModel.observe; one shared
 * INSTANCE serves every use.
 */
package taxi.tap30.passenger.feature.shareride;

import app.core.common.viewmodel.shareride.FreeRideViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateObserver extends Lambda implements Function1 {

    public static final StateObserver INSTANCE = new StateObserver();

    public StateObserver() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((FreeRideViewModel.State) p1);
        return Unit.INSTANCE;
    }

    // State updates need no handling on this screen
    public final void invoke(final FreeRideViewModel.State it) {
        // The null check is the whole body: a null state throws, and any other state is accepted
        // and dropped.
        Intrinsics.checkNotNullParameter(it, "it");
    }

}
