/*
 * Receives binder transactions for IndoorStateChangeListener. Code 1 reports a focus event and
 * takes no arguments. Code 2 carries a binder, which IndoorBuildingDelegateStub.asInterface turns
 * into the delegate passed to onIndoorBuildingChanged. Subclasses implement both handlers, and any
 * other code is rejected.
 */
package map.internal.listeners;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BinderStub;
import app.maps.delegate.IndoorBuildingDelegate;
import app.maps.delegate.IndoorBuildingDelegateStub;

public abstract class IndoorStateChangeListenerStub extends BinderStub implements IndoorStateChangeListener {

    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onIndoorBuildingFocused();
                break;
            case 2:
                // The building binder is read first from the data parcel, so the sending side must
                // write it first.
                this.onIndoorBuildingChanged(IndoorBuildingDelegateStub.asInterface(data.readStrongBinder()));
                break;
            default:
                // Returning false here means the reply stays untouched.
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onIndoorBuildingFocused() throws RemoteException;

    @Override
    public abstract void onIndoorBuildingChanged(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException;
}
