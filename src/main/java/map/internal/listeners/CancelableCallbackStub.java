/*
 * Receives incoming binder transactions for CancelableCallback and routes each by its code: code 1
 * calls onFinish and code 2 calls onCancel. Subclasses supply both handlers. Neither call reads
 * anything from the data parcel.
 */
package map.internal.listeners;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;

public abstract class CancelableCallbackStub extends BinderStub implements CancelableCallback {

    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onFinish();
                break;
            case 2:
                this.onCancel();
                break;
            // Unknown codes return false and write no reply.
            default:
                return false;
        }
        // This line runs only after the handler returns normally. An exception from onFinish or
        // onCancel skips it.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onCancel() throws RemoteException;

    @Override
    public abstract void onFinish() throws RemoteException;
}
