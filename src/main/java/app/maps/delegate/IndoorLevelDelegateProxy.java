/*
 * Client side of IndoorLevelDelegate that forwards each call through the wrapped binder under the
 * IIndoorLevelDelegate descriptor. InterfaceProxy helpers build the request parcel, run the
 * transaction and return the reply.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IndoorLevelDelegateProxy extends InterfaceProxy implements IndoorLevelDelegate {
  public IndoorLevelDelegateProxy(IBinder base) {
    super(base, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
  }

  @Override
  public final String getName() throws RemoteException {
    // Codes 1 to 5 select the methods and must stay in step with the implementing side; the reply
    // is recycled only after its value is read.
    Parcel reply = transactForReply(1, newParcel());
    String name = reply.readString();
    reply.recycle();
    return name;
  }

  @Override
  public final String getShortName() throws RemoteException {
    Parcel reply = transactForReply(2, newParcel());
    String shortName = reply.readString();
    reply.recycle();
    return shortName;
  }

  @Override
  public final void activate() throws RemoteException {
    // Nothing is read back, so the void helper is used.
    transactVoid(3, newParcel());
  }

  @Override
  public final boolean equalsRemote(IndoorLevelDelegate delegate) throws RemoteException {
    Parcel parcel = newParcel();
    // The other level is written as an interface reference so that the remote side can compare
    // against it.
    ParcelHelper.writeStrongInterface(parcel, delegate);
    Parcel reply = transactForReply(4, parcel);
    boolean result = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final int hashCodeRemote() throws RemoteException {
    Parcel reply = transactForReply(5, newParcel());
    int hash = reply.readInt();
    reply.recycle();
    return hash;
  }
}
