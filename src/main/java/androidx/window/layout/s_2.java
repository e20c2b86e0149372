package androidx.window.layout;

/**
 * Decorates a given instance and returns the decorated one.
 */
public interface s_2 {

    /**
     * @param original the instance to decorate.
     * @return the decorated instance.
     */
    r_2 decorate(r_2 original);

}
