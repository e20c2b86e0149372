/*
 * Rebuilds a zzpl from a Parcel. It reads tagged fields up to the end position returned by the
 * header check, then passes them to the zzpl constructor; newArray gives typed zzpl arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.internal.ads.zzmu;
import com.google.android.gms.internal.ads.zzpl;

public final class ConfigParcelCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		int n=ParcelReader.validateObjectHeader(in);
		zzmu options=null;
		// Any field absent from the parcel keeps its default here: 0, false or null.
		int store=0;
		int limit=0;
		int dials=0;
		boolean fluid=false;
		boolean snap_to_dock=false;
		while(in.dataPosition()<n)
		{
			int tmp=ParcelReader.readHeader(in);
			// Field ids 1 to 6 follow the constructor argument order below. A repeated id
			// overwrites the earlier value, and any other id is skipped.
			switch(ParcelReader.getFieldId(tmp))
			{
				case 1:
					store=ParcelReader.readInt(in,tmp);
					break;
				case 2:
					fluid=ParcelReader.readBoolean(in,tmp);
					break;
				case 3:
					limit=ParcelReader.readInt(in,tmp);
					break;
				case 4:
					snap_to_dock=ParcelReader.readBoolean(in,tmp);
					break;
				case 5:
					dials=ParcelReader.readInt(in,tmp);
					break;
				case 6:
					options=ParcelReader.createParcelable(in,tmp,zzmu.CREATOR);
					break;
				default:
					ParcelReader.skipUnknownField(in,tmp);
					break;
			}
		}
		ParcelReader.ensureAtEnd(in,n);
		return new zzpl(store,fluid,limit,snap_to_dock,dials,options);
	}
	
	@Override
	public final Object[] newArray(int n)
	{
		return new zzpl[n];
	}
}
