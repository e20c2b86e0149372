/*
 * Random access to single bytes by index, plus their total count.
 */
package app.core;

public interface ByteReader
{
    byte byteAt(int index);

    int size();
}
