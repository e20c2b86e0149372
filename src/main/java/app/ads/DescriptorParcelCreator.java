package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import bb.ParcelReader;

import com.google.android.gms.internal.ads.zzhi;

public final class DescriptorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel source = parcel;
        // i is the end position of this object; fields are read until the cursor reaches it.
        int i = ParcelReader.validateObjectHeader(source);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (source.dataPosition() < i) {
            int j = ParcelReader.readHeader(source);
            // Only field 2 is read; other fields are skipped so newer senders stay readable.
            switch (ParcelReader.getFieldId(j)) {
                case 2: {
                    parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(source, j, ParcelFileDescriptor.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(source, j);
                    break;
                }
            }
        }
        // Throws if reading overran the object's declared end.
        ParcelReader.ensureAtEnd(source, i);
        // The descriptor stays null when field 2 was absent.
        return new zzhi(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzhi[i];
    }
}
