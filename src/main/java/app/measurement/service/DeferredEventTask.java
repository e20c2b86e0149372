/*
 * Stores the arguments for EventDispatcher.dispatchEvent so the call can run later on whatever
 * thread executes this Runnable. run passes the stored dispatcher, flag, uri, package name and
 * event name through unchanged.
 */
package app.measurement.service;

import android.net.Uri;

public final class DeferredEventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final boolean enabled;
    public final Uri uri;
    public final String packageName;
    public final String eventName;

    public DeferredEventTask(EventDispatcher dispatcher, boolean enabled, Uri uri, String packageName, String eventName) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
        this.uri = uri;
        this.packageName = packageName;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        EventDispatcher.dispatchEvent(this.dispatcher, this.enabled, this.uri, this.packageName, this.eventName);
    }
}
