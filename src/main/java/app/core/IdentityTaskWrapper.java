/*
 * TaskWrapper that changes nothing: both methods return the very Runnable or Callable they
 * receive.
 */
package app.core;

import java.util.concurrent.Callable;

public final class IdentityTaskWrapper implements TaskWrapper
{
    @Override
    public final Runnable wrapRunnable(final Runnable runnable) {
        return runnable;
    }

    @Override
    public final <V> Callable<V> wrapCallable(final Callable<V> callable) {
        return callable;
    }
}
