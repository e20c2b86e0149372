/*
 * Holds a shared lock object and a helper that always throws UnsupportedOperationException.
 */
package runtime.snapshot;

public final class UnsupportedStateOps {

    public static final Object lock = new Object();

    public static final Void unsupported(){
        throw new UnsupportedOperationException();
    }
}
