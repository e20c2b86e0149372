package events;

import kotlin.jvm.functions.Function0;

import app.properties.Lambda;

import kotlin.Unit;

/**
 * Callback for a config update; returns Unit because Function0 must return a value.
 */
public final class SubscribeTask extends Lambda implements Function0 {
    public final EventUnsubscribeTask task;

    public SubscribeTask(EventUnsubscribeTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        // Only subscribes while the SDK is enabled in the current config
        if (task.serverConfig.getConfig().getSdkEnabled()) {
            task.subscribe();
        }
        return Unit.INSTANCE;
    }
}
