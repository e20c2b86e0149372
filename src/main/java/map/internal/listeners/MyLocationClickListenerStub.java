/*
 * Receives binder transactions for MyLocationClickListener. Code 1 unpacks a Location from the
 * data parcel through ParcelHelper.readParcelable with Location.CREATOR and passes it to the
 * subclass's onMyLocationClick.
 */
package map.internal.listeners;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;
import app.maps.delegate.ParcelHelper;

public abstract class MyLocationClickListenerStub extends BinderStub implements MyLocationClickListener {

    public MyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onMyLocationClick(ParcelHelper.readParcelable(data, Location.CREATOR));
                reply.writeNoException();
                return true;
            // Any code other than 1 returns false and leaves the reply parcel unwritten.
            default:
                return false;
        }
    }

    @Override
    public abstract void onMyLocationClick(Location location) throws RemoteException;
}
