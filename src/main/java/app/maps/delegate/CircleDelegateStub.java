/*
 * Abstract base for the implementing side of a map circle over Android binder. The static
 * asInterface turns an IBinder into a CircleDelegate: an object in the same process is handed back
 * as itself, while a remote one is wrapped in CircleDelegateProxy so that calls are forwarded.
 * Subclasses implement every accessor for geometry, stroke, fill, layering, visibility,
 * clickability and tag, plus the identity pair.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class CircleDelegateStub extends BinderStub implements CircleDelegate {
  // Returns the local implementation when the binder lives in this process, otherwise a proxy.
  public static CircleDelegate asInterface(IBinder binder) {
    // A null binder yields null rather than a proxy, so callers must check the result before using
    // it.
    if (binder == null) {
      return null;
    }

    // queryLocalInterface only returns an object whose attached descriptor matches this string
    // exactly; any other binder gets null here.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
    // Null from a remote binder, or a local object of some other type, fails this test and falls
    // through to the proxy.
    if (iInterface instanceof CircleDelegate) {
      return (CircleDelegate) iInterface;
    }

    return new CircleDelegateProxy(binder);
  }

  @Override
  public abstract void remove() throws RemoteException;

  @Override
  public abstract String getId() throws RemoteException;

  @Override
  public abstract void setCenter(LatLng center) throws RemoteException;

  @Override
  public abstract LatLng getCenter() throws RemoteException;

  @Override
  public abstract void setRadius(double radius) throws RemoteException;

  @Override
  public abstract double getRadius() throws RemoteException;

  @Override
  public abstract void setStrokeWidth(float width) throws RemoteException;

  @Override
  public abstract float getStrokeWidth() throws RemoteException;

  @Override
  public abstract void setStrokeColor(int color) throws RemoteException;

  @Override
  public abstract int getStrokeColor() throws RemoteException;

  @Override
  public abstract void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

  @Override
  public abstract List<PatternItem> getStrokePattern() throws RemoteException;

  @Override
  public abstract void setFillColor(int color) throws RemoteException;

  @Override
  public abstract int getFillColor() throws RemoteException;

  @Override
  public abstract void setZIndex(float zIndex) throws RemoteException;

  @Override
  public abstract float getZIndex() throws RemoteException;

  @Override
  public abstract void setVisible(boolean visible) throws RemoteException;

  @Override
  public abstract boolean isVisible() throws RemoteException;

  @Override
  public abstract void setClickable(boolean clickable) throws RemoteException;

  @Override
  public abstract boolean isClickable() throws RemoteException;

  @Override
  public abstract boolean equalsRemote(CircleDelegate other) throws RemoteException;

  /**
   * hashCodeRemote has its own name because Object.hashCode cannot be overridden with a checked
   * RemoteException; equalsRemote takes a delegate rather than an Object.
   */
  @Override
  public abstract int hashCodeRemote() throws RemoteException;

  @Override
  public abstract void setTag(ObjectWrapper tag) throws RemoteException;

  @Override
  public abstract ObjectWrapper getTag() throws RemoteException;

  /**
   * Protected, so an instance can only be built through a subclass that implements the abstract
   * methods.
   */
  protected CircleDelegateStub() {
    super(null);
  }
}
