/*
 * Builds the WaitingTimeViewModel held by the given ViewModelStoreOwner, resolved through Koin
 * with the stored qualifier and parameter supplier; the controller passes an instance of it to a
 * lazy delegate, so this lookup runs when the view model is first read.
 */
package taxi.tap30.passenger.ui.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import ride.waitingtime.WaitingTimeViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Function0 parameters;
    public final Qualifier qualifier;

    @Override
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, Reflection.getOrCreateKotlinClass(WaitingTimeViewModel.class), this.parameters);
    }

    public ViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 marks this as a no-argument function for the Kotlin Lambda base; the qualifier
        // and parameters may be null, and the controller passes null for both.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
