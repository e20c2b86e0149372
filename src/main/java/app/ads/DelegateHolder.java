/*
 * Holds one Delegate; the en_2 argument is accepted but not stored.
 */
package app.ads;

import com.google.android.gms.internal.ads.en_2;

public final class DelegateHolder
{
	public final Delegate delegate;
	
	public DelegateHolder(en_2 owner, Delegate delegate)
	{
		this.delegate=delegate;
	}
}
