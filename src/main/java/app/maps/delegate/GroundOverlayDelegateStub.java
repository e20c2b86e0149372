/*
 * Abstract base for the implementing side of a ground overlay over Android binder. asInterface
 * gives callers a GroundOverlayDelegate for any binder: the in-process object when the descriptor
 * lookup finds one of the right type, or else a GroundOverlayDelegateProxy that sends each call
 * across. Subclasses supply placement by point or by bounds, size, anchor, bearing, layering,
 * transparency, visibility, clickability, image, tag and the identity methods.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class GroundOverlayDelegateStub extends BinderStub implements GroundOverlayDelegate {
  // Returns the local implementation when the binder lives in this process, otherwise a proxy.
  public static GroundOverlayDelegate asInterface(IBinder binder) {
    // A null binder is passed straight through as null rather than wrapped.
    if (binder == null) {
      return null;
    }

    // The lookup returns a local object only when the binder was attached under this exact
    // descriptor.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    if (iInterface instanceof GroundOverlayDelegate) {
      return (GroundOverlayDelegate) iInterface;
    }

    // Reached for remote binders, and also for local objects that do not implement
    // GroundOverlayDelegate.
    return new GroundOverlayDelegateProxy(binder);
  }

  @Override
  public abstract void remove() throws RemoteException;

  @Override
  public abstract String getId() throws RemoteException;

  @Override
  public abstract void setPosition(LatLng position) throws RemoteException;

  @Override
  public abstract LatLng getPosition() throws RemoteException;

  /**
   * Only a width is passed; getWidth and getHeight read the sizes back separately.
   */
  @Override
  public abstract void setDimensions(float width) throws RemoteException;

  /**
   * An alternative to setPosition that places the overlay from a LatLngBounds rather than a single
   * LatLng point.
   */
  @Override
  public abstract void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

  @Override
  public abstract LatLngBounds getBounds() throws RemoteException;

  @Override
  public abstract void setZIndex(float zIndex) throws RemoteException;

  @Override
  public abstract float getZIndex() throws RemoteException;

  @Override
  public abstract void setBearing(float bearing) throws RemoteException;

  @Override
  public abstract float getBearing() throws RemoteException;

  @Override
  public abstract void setVisible(boolean visible) throws RemoteException;

  @Override
  public abstract boolean isVisible() throws RemoteException;

  @Override
  public abstract void setTransparency(float transparency) throws RemoteException;

  @Override
  public abstract float getTransparency() throws RemoteException;

  @Override
  public abstract void setClickable(boolean clickable) throws RemoteException;

  @Override
  public abstract boolean isClickable() throws RemoteException;

  @Override
  public abstract void setImage(ObjectWrapper image) throws RemoteException;

  @Override
  public abstract void setAnchor(float horizontal, float vertical) throws RemoteException;

  @Override
  public abstract float getWidth() throws RemoteException;

  @Override
  public abstract float getHeight() throws RemoteException;

  /**
   * The Remote suffix keeps these apart from Object.equals and hashCode, which cannot declare the
   * checked RemoteException.
   */
  @Override
  public abstract boolean equalsRemote(GroundOverlayDelegate other) throws RemoteException;

  @Override
  public abstract int hashCodeRemote() throws RemoteException;

  @Override
  public abstract void setTag(ObjectWrapper tag) throws RemoteException;

  @Override
  public abstract ObjectWrapper getTag() throws RemoteException;

  protected GroundOverlayDelegateStub() {
    super(null);
  }
}
