package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random access {@link List} that can be made immutable.
 */
public interface ProtoList<E> extends List<E>, RandomAccess {

    /**
     * Makes this list immutable.
     */
    void makeImmutable();

    /**
     * Returns a mutable copy with room for at least minimumCapacity elements.
     */
    ProtoList<E> mutableCopyWithCapacity(int minimumCapacity);

    /**
     * Returns {@code true} if this list can be modified.
     */
    boolean isMutable();
}
