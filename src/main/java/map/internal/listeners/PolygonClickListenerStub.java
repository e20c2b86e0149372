/*
 * Receives binder transactions for PolygonClickListener. Code 1 carries a polygon binder, which
 * PolygonDelegateAdapter.asPolygonDelegate converts before passing it to the subclass's
 * onPolygonClick.
 */
package map.internal.listeners;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;
import app.maps.delegate.PolygonDelegate;
import app.maps.delegate.PolygonDelegateAdapter;

public abstract class PolygonClickListenerStub extends BinderStub implements PolygonClickListener {

    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onPolygonClick(PolygonDelegateAdapter.asPolygonDelegate(data.readStrongBinder()));
                // This line is reached only when the handler returns without throwing. Codes other
                // than 1 return false and write no reply.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public abstract void onPolygonClick(PolygonDelegate polygonDelegate) throws RemoteException;
}
