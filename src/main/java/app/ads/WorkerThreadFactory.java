/*
 * Creates threads whose names are a fixed prefix plus a per-factory counter that starts at 1.
 */
package app.ads;

import com.google.android.gms.internal.ads.c1_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public WorkerThreadFactory(c1_2 owner) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement returns the old value, so the first thread is #1 and the next #2.
        // Because the counter is atomic, concurrent calls still get distinct numbers.
        int andIncrement = this.threadCount.getAndIncrement();
        StringBuilder stringBuilder = new StringBuilder(42);
        stringBuilder.append("AdWorker(SCION_TASK_EXECUTOR) #");
        stringBuilder.append(andIncrement);
        return new Thread(runnable, stringBuilder.toString());
    }
}
