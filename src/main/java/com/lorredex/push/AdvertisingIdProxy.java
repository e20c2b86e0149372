/*
 * Talks to a bound advertising-ID service through raw Binder transactions, using the interface
 * token that service expects. Each call obtains a request Parcel and a reply Parcel, writes the
 * token and any argument, and runs a synchronous transaction. It then rethrows any remote
 * exception through readException before reading the result. Both Parcels are recycled in finally,
 * so they go back to the pool even when transact or readException throws.
 */
package com.lorredex.push;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements IInterface {
    public IBinder binder;

    public AdvertisingIdProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final String getGpsAdid() throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String id;
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Flags 0 make this a blocking two-way call, so reply is already filled when transact
            // returns.
            binder.transact(1, data, reply, 0);
            reply.readException();
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return id;
    }

    // The service reports whether ad tracking is limited; the result is its negation.
    public final Boolean getTrackingEnabled(boolean paramBoolean) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Boolean isLimited;
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            data.writeInt(paramBoolean ? 1 : 0);
            binder.transact(2, data, reply, 0);
            reply.readException();
            isLimited = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return isLimited != null ? !isLimited : null;
    }
}
