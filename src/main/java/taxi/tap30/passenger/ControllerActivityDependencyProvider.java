/*
 * Supplies the in-app notifier for ControllerActivity's lazy delegate. Each invoke looks up
 * InAppNotifier in the Koin default scope of the stored component callbacks, using the stored
 * qualifier and parameters, which ControllerActivity passes as null.
 */
package taxi.tap30.passenger;

import android.content.ComponentCallbacks;

import app.core.shared.notification.inapp.ui.InAppNotifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ControllerActivityDependencyProvider extends Lambda
        implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public ControllerActivityDependencyProvider(ComponentCallbacks componentCallbacks,
            Qualifier qualifier,
            Function0 parameters) {
        super(0);
        this.$this_inject
                = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The scope is resolved when invoke runs, not at construction, so the lookup happens only
        // when the lazy delegate first needs the notifier.
        return ComponentCallbackExtKt.getDefaultScope(componentCallbacks)
                .get(Reflection.getOrCreateKotlinClass(InAppNotifier.class), qualifier, parameters);
    }
}
