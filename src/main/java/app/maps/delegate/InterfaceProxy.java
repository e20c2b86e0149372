/*
 * Client-side wrapper that sends calls through an IBinder, with each request tagged by an
 * interface descriptor. Callers get a pooled request from newParcel, fill in the arguments, then
 * pass it to transactVoid or transactForReply. Both send it with flags 0, so the call waits for
 * the reply, and both rethrow any exception the remote side wrote. The request parcel is recycled
 * by either call, so callers must not touch it afterwards.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    public final String descriptor;
    public final IBinder binder;

    public InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactVoid(int methodId, Parcel parcel) throws RemoteException {
        Parcel localParcel = Parcel.obtain();

        try {
            binder.transact(methodId, parcel, localParcel, 0);
            // readException rethrows an exception recorded at the head of the reply. For a void
            // call, that header is all there is to read.
            localParcel.readException();
        }
        finally
        {
            parcel.recycle();
            localParcel.recycle();
        }
    }

    // The caller owns and must recycle the returned reply parcel.
    public final Parcel transactForReply(int methodId, Parcel parcel) throws RemoteException {
        Parcel localParcel = Parcel.obtain();
        try
        {
            binder.transact(methodId, parcel, localParcel, 0);
            localParcel.readException();
        }
        catch (RuntimeException e)
        {
            // Only when a RuntimeException escapes is the reply recycled here, because the caller
            // never receives it.
            localParcel.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, whether the call succeeds or fails.
            parcel.recycle();
        }
        return localParcel;
    }

}
