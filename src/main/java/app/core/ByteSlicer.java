package app.core;

/**
 * Extracts a subrange of a byte array.
 */
public interface ByteSlicer
{
    /** Slices a byte array given start index and length. */
    byte[] slice(byte[] bytes, int index, int len);
}
