/*
 * Rebuilds a zzaq from a Parcel written in the field-id layout that ParcelReader reads. It takes
 * the object's end position, then loops over field headers, filling the string, zzap and long
 * slots by id. Finally it builds zzaq from those values. Any field missing from the parcel stays
 * null or 0.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzaq;

public final class EventParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop never reads past
        // it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        long field5 = 0;
        String field4 = null;
        zzap field3 = null;
        // each field is read by its id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    field2 = ParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    field3 = ParcelReader.createParcelable(parcel, header, zzap.CREATOR);
                    break;
                }
                case 4: {
                    field4 = ParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    field5 = ParcelReader.readLong(parcel, header);
                    break;
                }
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzaq(field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        // Backs Parcelable's typed-array creation, and every entry starts as null.
        return new zzaq[size];
    }
}
