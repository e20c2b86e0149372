package taxi.tap30.passenger.feature.ride;

import android.content.ComponentCallbacks;

import app.feature.FeatureToggleHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred lookup of the FeatureToggleHost in the default scope of the given component, used as the lazy
 * initializer in RateActivity.
 */
public final class RateViewModelProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    public RateViewModelProvider(final ComponentCallbacks callbacks, final org.koin.core.qualifier.Qualifier qualifier, final Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Called at most once per lazy delegate. A null qualifier and null parameters select the
        // default FeatureToggleHost binding.
        return org.koin.android.ext.android.ComponentCallbackExtKt
                .getDefaultScope(callbacks)
                .get(Reflection.getOrCreateKotlinClass(FeatureToggleHost.class), qualifier, parameters);
    }

}
