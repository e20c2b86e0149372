/*
 * Parcelable creator that rebuilds a Datetime through its Parcel constructor and allocates typed
 * arrays of the requested length.
 */
package app.push.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorredex.push.Datetime;

public final class DatetimeCreator implements Parcelable.Creator<Datetime> {
	@Override
	public Datetime createFromParcel(Parcel parcel) {
		return new Datetime(parcel);
	}

	@Override
	public Datetime[] newArray(int i) {
		return new Datetime[i];
	}
}
