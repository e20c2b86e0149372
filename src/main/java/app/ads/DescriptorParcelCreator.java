/*
 * Rebuilds a zzhi from a safe-parcel: it reads the header giving the object's end, scans fields up
 * to that end, keeps the file descriptor from field 2 and skips every other field. newArray gives
 * a zzhi array of the requested length.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.internal.ads.zzhi;

public final class DescriptorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel source = parcel;
        int i = SafeParcelReader.validateObjectHeader(source);
        // Stays null when field 2 is absent, so zzhi then receives null; if field 2 appears twice,
        // the later copy wins.
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (source.dataPosition() < i) {
            int j = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(j)) {
                case 2: {
                    parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(source, j, ParcelFileDescriptor.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(source, j);
                    break;
                }
            }
        }
        // Fails unless reading stopped exactly at the declared end.
        SafeParcelReader.ensureAtEnd(source, i);
        return new zzhi(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzhi[i];
    }
}
