package app.core;

import java.util.Iterator;

/**
 * An iterator over bytes that can hand out each byte unboxed.
 */
public interface ByteIterator2 extends Iterator<Byte> {
    byte nextByte();
}
