/*
 * Abstract base for the implementing side of an indoor building. asInterface returns the
 * in-process IndoorBuildingDelegate, or wraps a remote binder in IndoorBuildingDelegateProxy.
 * Subclasses report the levels, the active and default level indexes, and whether the building is
 * underground.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract class IndoorBuildingDelegateStub extends BinderStub implements IndoorBuildingDelegate {
  // Returns the local implementation when the binder lives in this process, otherwise a proxy.
  public static IndoorBuildingDelegate asInterface(IBinder binder) {
    // A null binder gives null, not a proxy.
    if (binder == null) {
      return null;
    }

    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    if (iInterface instanceof IndoorBuildingDelegate) {
      return (IndoorBuildingDelegate) iInterface;
    }

    return new IndoorBuildingDelegateProxy(binder);
  }

  /**
   * Levels come back as raw binders; each one can be turned into an IndoorLevelDelegate with
   * IndoorLevelDelegateStub.asInterface.
   */
  @Override
  public abstract List<IBinder> getLevels() throws RemoteException;

  @Override
  public abstract int getActiveLevelIndex() throws RemoteException;

  @Override
  public abstract int getDefaultLevelIndex() throws RemoteException;

  @Override
  public abstract boolean isUnderground() throws RemoteException;

  @Override
  public abstract boolean equalsRemote(IndoorBuildingDelegate other) throws RemoteException;

  @Override
  public abstract int hashCodeRemote() throws RemoteException;

  protected IndoorBuildingDelegateStub() {
    super(null);
  }
}
