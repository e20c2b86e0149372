/*
 * Makes the inherited set of l2_2 available through the Settable interface's setValue.
 */
package app.ads;

import com.google.android.gms.internal.ads.l2_2;

public final class SettableValue<T> extends l2_2<T> implements Settable<T> {
	@Override
	public final void setValue(T value) {
		super.set(value);
	}
}
