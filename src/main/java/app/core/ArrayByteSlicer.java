/*
 * Slices by copying bytes start through start+length-1 into a new array, separate from the source.
 */
package app.core;

import java.util.Arrays;

public final class ArrayByteSlicer implements ByteSlicer
{
    @Override
    public final byte[] slice(final byte[] bytes, final int start, final int length) {
        return Arrays.copyOfRange(bytes, start, start + length);
    }
}
