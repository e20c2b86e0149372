/*
 * Defers event subscription until the config manager reports a config update.
 */
package events;

import kotlin.jvm.functions.Function0;

import app.properties.Lambda;

import kotlin.Unit;

public final class WaitForConfigAction extends Lambda implements Function0 {
    public final EventUnsubscribeTask task;

    public WaitForConfigAction(EventUnsubscribeTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        EventUnsubscribeTask task = this.task;
        // The SubscribeTask it registers subscribes only if the SDK is enabled in the config at
        // that moment.
        task.configManager.waitForConfigUpdate(new SubscribeTask(task));
        return Unit.INSTANCE;
    }
}
