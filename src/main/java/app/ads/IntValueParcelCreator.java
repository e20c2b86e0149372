/*
 * Rebuilds a zzlu from a safe-parcel stream by reading one int field and skipping all the others.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzlu;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueParcelCreator implements Parcelable.Creator {
    public IntValueParcelCreator() {}

    @Override
    public Object createFromParcel(Parcel parcel) {
        int m = SafeParcelReader.validateObjectHeader(parcel);
        int n = 0;
        while (parcel.dataPosition() < m) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field id 2 is read and other ids are skipped; if id 2 appears twice the last
            // value wins, and if it is missing the value stays 0.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                n = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, m);
        return new zzlu(n);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzlu[size];
    }
}
