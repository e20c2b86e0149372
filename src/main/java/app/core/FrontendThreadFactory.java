/*
 * Creates threads with Executors.defaultThreadFactory() and names each one "ScionFrontendApi", so
 * every thread it makes has that same name.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendThreadFactory implements ThreadFactory {
    public ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public FrontendThreadFactory(com.google.android.gms.internal.measurement.e_2 frontend) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // Only the name is changed; all other settings stay as the default factory made them.
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
