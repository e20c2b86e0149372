package taxi.tap30.passenger.feature.shareride;

import androidx.lifecycle.ViewModel;

import e.p.w0;

import app.core.common.viewmodel.shareride.FreeRideViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import t.d.b.b.d.a.b_2;

/**
 * Deferred lookup of FreeRideViewModel for the given owner, used as the lazy initializer in
 * ShareRideController.
 */
public final class ShareRideViewModelProvider extends Lambda implements Function0 {

    public final w0 owner;
    public final t.d.c.k.a qualifier;
    public final Function0 parameters;

    public ShareRideViewModelProvider(final w0 owner, final t.d.c.k.a qualifier, final Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // A null qualifier and null parameters request the default binding, and the view model is
        // scoped to the owner.
        return b_2.getViewModel(owner, qualifier, Reflection.getOrCreateKotlinClass(FreeRideViewModel.class), parameters);
    }

}
