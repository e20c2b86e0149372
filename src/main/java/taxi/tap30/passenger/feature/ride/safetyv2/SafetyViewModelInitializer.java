/*
 * Acts as a zero-argument function that supplies SafetyShakeViewModel.
 * SafetyShakeBottomSheetDialog stores it in a synchronized lazy delegate, so getViewModel is only
 * called the first time the view model is read.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.common.passenger.feature.ride.safety.SafetyShakeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class SafetyViewModelInitializer extends Lambda implements Function0 {
    /**
     * The owner is typed as a ViewModelStoreOwner, not a Fragment as in the home initializers.
     */
    public final ViewModelStoreOwner $this_viewModel;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    public SafetyViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Passes the captured owner, qualifier and parameters, with SafetyShakeViewModel's Kotlin
        // class, to getViewModel. The dialog passes null for both the qualifier and the
        // parameters.
        return p.d.b.b.d.a.b_2.getViewModel(this.$this_viewModel, this.$qualifier, Reflection.getOrCreateKotlinClass(SafetyShakeViewModel.class), this.$parameters);
    }
}
