/*
 * A counting semaphore: a non-blocking tryAcquire, an acquire that suspends, release, and a permit
 * count.
 */
package app.semaphore;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface Semaphore {
    int getAvailablePermits();

    boolean tryAcquire();

    Object acquire(Continuation<? super Unit> continuation);

    void release();
}
