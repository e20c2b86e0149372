package app.core;

/**
 * Holds the {@link TaskWrapper} in use.
 */
public final class WrapperHolder
{
    /**
     * Mutable static; every caller of getWrapper sees any replacement.
     */
    public static TaskWrapper wrapper = new IdentityTaskWrapper();

    public static TaskWrapper getWrapper() {
        return wrapper;
    }
}
