/*
 * Provides two shared executors, one background and one serial, each paired with a TaskScheduler
 * that wrap builds around that same executor instance.
 */
package app.ads;

import java.util.concurrent.Executor;

@KeepAnnotation
public final class AdExecutors {
    public static final Executor backgroundExecutor = new BackgroundExecutor();
    /**
     * Declared after backgroundExecutor, so that field is already set when wrap runs during static
     * initialization.
     */
    public static final TaskScheduler backgroundScheduler = wrap(backgroundExecutor);
    public static final Executor serialExecutor = new SerialExecutor();
    public static final TaskScheduler serialScheduler = wrap(serialExecutor);

    public static TaskScheduler wrap(Executor executor) {
        return new SchedulerAdapter(executor, null);
    }
}
