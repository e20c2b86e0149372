/*
 * Acts as a zero-argument function that supplies HomeViewModel. RequestRideScreen hands it to a
 * lazy delegate, so the view model is only resolved when the delegate is first read.
 */
package taxi.tap30.passenger.feature.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.common.passenger.feature.home.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class HomeViewModelInitializer extends Lambda implements Function0 {
    public final Fragment $this_viewModel$inlined;
    public final Qualifier $qualifier$inlined;
    public final Function0 $parameters$inlined;

    public HomeViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.$this_viewModel$inlined = fragment;
        this.$qualifier$inlined = qualifier;
        this.$parameters$inlined = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Passes the captured fragment, qualifier and parameters, with HomeViewModel's Kotlin
        // class, to getSharedViewModel. RequestRideScreen passes null for both the qualifier and
        // the parameters.
        return p.d.b.b.d.a.a.getSharedViewModel(this.$this_viewModel$inlined, this.$qualifier$inlined, Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.$parameters$inlined);
    }
}
