/*
 * Immutable reward with a type and an amount that extends j0_2; two instances are equal when their
 * types and amounts both match.
 */
package app.ads;

import com.google.android.gms.internal.ads.j0_2;
import util.Equality;

@KeepAnnotation
public final class RewardItem extends j0_2 {
	public final String type;

	public final int amount;

	public RewardItem(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null || !(obj instanceof RewardItem))
			return false;
		RewardItem other = (RewardItem) obj;
		// The amount is boxed only so that Equality.equal can be reused; for example, ("coins", 5)
		// equals ("coins", 5) but not ("coins", 6).
		return (Equality.equal(this.type, other.type) && Equality.equal(Integer.valueOf(this.amount), Integer.valueOf(other.amount)));
	}

	@Override
	public final int getAmount() {
		return this.amount;
	}

	@Override
	public final String getType() {
		return this.type;
	}
}
