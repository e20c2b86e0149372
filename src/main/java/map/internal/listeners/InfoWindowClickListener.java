/*
 * A callback that is handed the marker delegate whose info window was clicked.
 */
package map.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.MarkerDelegate;

public interface InfoWindowClickListener extends IInterface {

    void onInfoWindowClick(MarkerDelegate markerDelegate) throws RemoteException;
}
