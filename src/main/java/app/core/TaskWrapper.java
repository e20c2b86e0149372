/*
 * Hook returning a Runnable or Callable to use in place of the given one.
 */
package app.core;

import java.util.concurrent.Callable;

public interface TaskWrapper {
    Runnable wrapRunnable(Runnable action);

    <V> Callable<V> wrapCallable(Callable<V> action);
}
