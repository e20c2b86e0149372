/*
 * A callback that is handed the polygon delegate for each polygon click it is notified about.
 */
package map.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.PolygonDelegate;

public interface PolygonClickListener extends IInterface {

    void onPolygonClick(PolygonDelegate polygonDelegate) throws RemoteException;
}
