/*
 * ProtoList of Long adding primitive getLong reads and a mutable copy typed as LongList at a given
 * capacity.
 */
package app.core;

public interface LongList extends ProtoList<Long> {

    @Override
    void makeImmutable();

    @Override
    ProtoList<Long> mutableCopyWithCapacity(int minimumCapacity);

    @Override
    boolean isMutable();

    long getLong(int index);

    LongList mutableLongCopyWithCapacity(int capacity);
}
