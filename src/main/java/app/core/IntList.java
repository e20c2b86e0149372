/*
 * ProtoList of Integer that also offers a mutable copy typed as IntList at a given capacity.
 */
package app.core;

public interface IntList extends ProtoList<Integer> {
    @Override
    void makeImmutable();

    @Override
    ProtoList<Integer> mutableCopyWithCapacity(int minimumCapacity);

    @Override
    boolean isMutable();

    IntList mutableIntCopyWithCapacity(int capacity);
}
