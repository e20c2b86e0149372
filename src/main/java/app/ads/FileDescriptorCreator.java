/*
 * Rebuilds a zzaev from a Parcel in which only field id 2, a ParcelFileDescriptor, is read.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.internal.ads.zzaev;

public final class FileDescriptorCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int n=ParcelReader.validateObjectHeader(parcel);
		// Stays null if no field 2 appears, and zzaev then receives null.
		ParcelFileDescriptor descriptor=null;
		while(parcel.dataPosition()<n)
		{
			int tmp=ParcelReader.readHeader(parcel);
			// Every id other than 2 is skipped; a repeated id 2 replaces the earlier descriptor.
			if(ParcelReader.getFieldId(tmp)!=2)
				ParcelReader.skipUnknownField(parcel,tmp);
			else
				descriptor=ParcelReader.createParcelable(parcel,tmp,ParcelFileDescriptor.CREATOR);
		}
		ParcelReader.ensureAtEnd(parcel,n);
		return new zzaev(descriptor);
	}
	
	@Override
	public final Object[] newArray(int n)
	{
		return new zzaev[n];
	}
}
