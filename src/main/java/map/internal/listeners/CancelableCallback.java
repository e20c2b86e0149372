/*
 * A callback with two outcomes, finish or cancel, that can be called from another process.
 */
package map.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {

    void onFinish() throws RemoteException;

    void onCancel() throws RemoteException;
}
