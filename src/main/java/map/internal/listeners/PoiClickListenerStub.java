/*
 * Receives binder transactions for PoiClickListener. Code 1 unpacks a PointOfInterest through
 * ParcelHelper.readParcelable with PointOfInterest.CREATOR and passes it to the subclass's
 * onPoiClick.
 */
package map.internal.listeners;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;
import app.maps.delegate.ParcelHelper;

import com.google.android.gms.maps.model.PointOfInterest;

public abstract class PoiClickListenerStub extends BinderStub implements PoiClickListener {

    public PoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onPoiClick(ParcelHelper.readParcelable(data, PointOfInterest.CREATOR));
                reply.writeNoException();
                return true;
            // Unrecognised codes return false, and no reply is written for them.
            default:
                return false;
        }
    }

    @Override
    public abstract void onPoiClick(PointOfInterest pointOfInterest) throws RemoteException;
}
