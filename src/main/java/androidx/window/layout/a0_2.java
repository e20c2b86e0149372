package androidx.window.layout;

/**
 * Decorates a given instance and returns the decorated one.
 */
public interface a0_2 {
    /**
     * @param original the instance to decorate.
     * @return the decorated instance.
     */
    y_2 decorate(y_2 original);
}
