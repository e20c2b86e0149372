/*
 * Reads a BitmapTeleporter back from a SafeParcelable-encoded parcel. The object header gives the
 * end offset, and the loop reads tagged fields until it reaches that offset. Id 1 is the version
 * code, id 2 a ParcelFileDescriptor and id 3 an int type. Fields may arrive in any order, and
 * unknown ids are skipped. A field absent from the parcel keeps its default of 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ParcelFileDescriptor descriptor = null;
        int type = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // The header carries the field's size, so an unrecognised field is stepped
                        // over, and later fields still line up.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        type = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapTeleporter(versionCode, descriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supports reading typed arrays of teleporters from a parcel.
        return new BitmapTeleporter[size];
    }
}
