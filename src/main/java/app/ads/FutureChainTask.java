/*
 * Waits on a source future, maps its value, and settles the target l2_2 future with the mapped
 * value or with the matching failure or cancellation.
 */
package app.ads;

import com.google.android.gms.internal.ads.l2_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureChainTask implements Runnable {
    public final l2_2 future;
    public final ResultMapper mapper;
    public final ListenableFuture source;

    public FutureChainTask(l2_2 future, ResultMapper resultMapper, ListenableFuture listenableFuture) {
        this.future = future;
        this.mapper = resultMapper;
        this.source = listenableFuture;
    }

    @Override
    public final void run() {
        try {
            // source.get() blocks the running thread until the source finishes; an exception
            // thrown by the mapper falls through to the last catch.
            this.future.set(this.mapper.apply(this.source.get()));
        } catch (CancellationException unused) {
            this.future.cancel(true);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // An ExecutionException without a cause is passed on itself, so setException never
            // gets null.
            if (cause == null) {
                cause = e;
            }
            this.future.setException(cause);
        } catch (InterruptedException e2) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is restored
            // before the target is failed.
            Thread.currentThread().interrupt();
            this.future.setException(e2);
        } catch (Exception e3) {
            this.future.setException(e3);
        }
    }
}
