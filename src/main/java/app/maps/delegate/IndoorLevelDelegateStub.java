/*
 * Abstract base for the implementing side of an indoor level. asInterface returns the in-process
 * IndoorLevelDelegate, or wraps a remote binder in IndoorLevelDelegateProxy. Subclasses supply the
 * names, activation and the identity methods.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class IndoorLevelDelegateStub extends BinderStub implements IndoorLevelDelegate {
  // Returns the local implementation when the binder lives in this process, otherwise a proxy.
  public static IndoorLevelDelegate asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    // This must be the same descriptor that IndoorLevelDelegateProxy passes to InterfaceProxy, or
    // local lookups miss.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    if (iInterface instanceof IndoorLevelDelegate) {
      return (IndoorLevelDelegate) iInterface;
    }

    return new IndoorLevelDelegateProxy(binder);
  }

  @Override
  public abstract String getName() throws RemoteException;

  @Override
  public abstract String getShortName() throws RemoteException;

  @Override
  public abstract void activate() throws RemoteException;

  @Override
  public abstract boolean equalsRemote(IndoorLevelDelegate other) throws RemoteException;

  @Override
  public abstract int hashCodeRemote() throws RemoteException;

  protected IndoorLevelDelegateStub() {
    super(null);
  }
}
