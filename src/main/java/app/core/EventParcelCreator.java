/*
 * Rebuilds a zzae from a Parcel by walking the fields of one header-delimited object. Field ids 1
 * to 7 are stored in locals and other ids are skipped. Once the end position is checked, the
 * locals go to the zzae constructor. newArray supplies typed arrays for the Parcelable.Creator
 * contract.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.internal.measurement.zzae;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here: 0 for both longs, false for the
        // flag, and null for the three strings and the Bundle.
        long timestamp = 0L;
        long id = 0L;
        boolean flag = false;
        String name = null;
        String category = null;
        String origin = null;
        Bundle params = null;
        int end = ParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so its last occurrence wins.
            switch (ParcelReader.getFieldId(header)) {
                case 1 -> timestamp = ParcelReader.readLong(parcel, header);
                case 2 -> id = ParcelReader.readLong(parcel, header);
                case 3 -> flag = ParcelReader.readBoolean(parcel, header);
                case 4 -> name = ParcelReader.createString(parcel, header);
                case 5 -> category = ParcelReader.createString(parcel, header);
                case 6 -> origin = ParcelReader.createString(parcel, header);
                case 7 -> params = ParcelReader.createBundle(parcel, header);
                default -> ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzae(timestamp, id, flag, name, category, origin, params);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzae[size];
    }
}
