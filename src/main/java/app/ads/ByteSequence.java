/*
 * Read-only, fixed-length run of bytes addressed by index.
 */
package app.ads;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
