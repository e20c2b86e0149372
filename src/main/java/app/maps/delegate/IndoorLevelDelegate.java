/*
 * Calls an indoor level answers across binder; each declares RemoteException because the object
 * may live in another process.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface IndoorLevelDelegate extends IInterface {
  String getName() throws RemoteException;

  String getShortName() throws RemoteException;

  void activate() throws RemoteException;

  boolean equalsRemote(IndoorLevelDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;
}
