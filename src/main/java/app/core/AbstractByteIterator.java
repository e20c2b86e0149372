/*
 * Base for byte iterators: subclasses supply nextByte, next boxes that byte, and remove always
 * throws.
 */
package app.core;

public abstract class AbstractByteIterator implements ByteIterator2 {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract byte nextByte();

    @Override
    public Object next() {
        return Byte.valueOf(nextByte());
    }
}
