package app.core;

/**
 * Interface for finding {@link FieldInfo}s for given message classes.
 */
public interface FieldInfoFactory {
    /**
     * Returns whether or not the factory supports the given class.
     */
    boolean isSupported(Class<?> clazz);

    /**
     * Gets a {@link FieldInfo} for the given message class.
     */
    FieldInfo getFieldInfo(Class<?> clazz);
}
