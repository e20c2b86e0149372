/*
 * Dispatches lifecycle events to one LifeCycleScope receiver. ON_RESUME runs its onCreate and
 * ON_PAUSE runs its onDestroy, while the ON_ANY pass and all other events do nothing.
 */
package taxi.tap30.common.coroutines;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifeCycleScope_LifecycleAdapter implements GeneratedAdapter {
    public final LifeCycleScope mReceiver;

    public LifeCycleScope_LifecycleAdapter(LifeCycleScope receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // approveCall lets the logger block a second call of the same method during one
            // dispatch. With no logger, the call always runs.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                this.mReceiver.onCreate();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
