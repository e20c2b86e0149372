/*
 * Reads a DataHolder back from a SafeParcelable-encoded parcel. The object header gives the end
 * offset, and a loop reads tagged fields until it gets there. Id 1 is the column names, 2 the
 * CursorWindow array, 3 the status code and 4 a metadata Bundle. The version code sits at id 1000.
 * Any other id is skipped. After the end check, the holder is constructed, zad() is called on it,
 * and then it is returned.
 */
package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle metadata = null;
        int statusCode = 0;

        // Fields are matched by id, not by position. For example, a parcel holding ids 3, 1 and 2
        // but no 4 ends with every field set except metadata, which stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 1000) {
                                // Skipping uses the size in the header, so an unrecognised field
                                // does not disturb the fields after it.
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                versionCode = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            metadata = SafeParcelReader.createBundle(parcel, header);
                        }
                    } else {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    windows = SafeParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
                }
            } else {
                columns = SafeParcelReader.createStringArray(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
        // zad() is called once on each freshly built holder, before any caller can receive it.
        holder.zad();
        return holder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
