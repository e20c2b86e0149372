/*
 * Checked exception with message and cause constructors; the NetworkResponse constructor and
 * setDeadline store nothing.
 */
package app.ads;

public class EngineException
        extends Exception {
    public EngineException() {
    }

    public EngineException(String message) {
        super(message);
    }

    public EngineException(Throwable cause) {
        super(cause);
    }

    public EngineException(NetworkResponse networkResponse) {
    }

    public final void setDeadline(long deadline) {
    }
}
