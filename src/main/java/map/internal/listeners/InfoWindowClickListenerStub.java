/*
 * Receives binder transactions for InfoWindowClickListener. Code 1 carries a marker binder, which
 * MarkerDelegateStub.asMarkerDelegate converts before passing it to the subclass's
 * onInfoWindowClick.
 */
package map.internal.listeners;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;
import app.maps.delegate.MarkerDelegate;
import app.maps.delegate.MarkerDelegateStub;

public abstract class InfoWindowClickListenerStub extends BinderStub implements InfoWindowClickListener {

    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Only code 1 is recognised. The reply is marked exception-free once the handler
                // returns, and any other code returns false with nothing written.
                this.onInfoWindowClick(MarkerDelegateStub.asMarkerDelegate(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public abstract void onInfoWindowClick(MarkerDelegate markerDelegate) throws RemoteException;
}
