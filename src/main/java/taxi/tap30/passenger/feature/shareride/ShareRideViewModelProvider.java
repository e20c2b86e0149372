/*
 * Deferred factory for the share screen's FreeRideViewModel. When ShareRideController's lazy
 * delegate first asks for it, invoke hands the owner, the qualifier, the FreeRideViewModel class
 * and the parameters to b_2.getViewModel and returns the result. The controller passes itself as
 * owner, with a null qualifier and null parameters.
 */
package taxi.tap30.passenger.feature.shareride;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import app.core.common.viewmodel.shareride.FreeRideViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import t.d.b.b.d.a.b_2;

public final class ShareRideViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    public ShareRideViewModelProvider(final ViewModelStoreOwner owner, final org.koin.core.qualifier.Qualifier qualifier, final Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return b_2.getViewModel(owner, qualifier, Reflection.getOrCreateKotlinClass(FreeRideViewModel.class), parameters);
    }

}
