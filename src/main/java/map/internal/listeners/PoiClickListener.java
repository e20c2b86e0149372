/*
 * A callback that is handed the PointOfInterest value for each click it is notified about.
 */
package map.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

public interface PoiClickListener extends IInterface {

    void onPoiClick(PointOfInterest pointOfInterest) throws RemoteException;
}
