/*
 * A callback that is handed the marker delegate whose info window closed.
 */
package map.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.MarkerDelegate;

public interface InfoWindowCloseListener extends IInterface {

    void onInfoWindowClose(MarkerDelegate markerDelegate) throws RemoteException;
}
