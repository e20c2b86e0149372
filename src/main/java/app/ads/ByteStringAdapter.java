/*
 * Presents a w8_2 as a ByteSequence, passing size and indexed byte reads straight through to the
 * wrapped instance without copying any bytes.
 */
package app.ads;

import com.google.android.gms.internal.ads.w8_2;

public final class ByteStringAdapter implements ByteSequence {
	public final w8_2 original;

	public ByteStringAdapter(w8_2 original) {
		this.original = original;
	}

	@Override
	public final int size() {
		return this.original.size();
	}

	@Override
	public final byte byteAt(int index) {
		return this.original.zzbn(index);
	}
}
