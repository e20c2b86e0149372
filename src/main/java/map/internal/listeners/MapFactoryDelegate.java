/*
 * A remote factory interface: each method takes an ObjectWrapper, sometimes with GoogleMapOptions
 * or StreetViewPanoramaOptions, and returns a separate object type for map fragments, map views,
 * street-view fragments and street-view views. It also hands out the maps initializer and the
 * camera-update factory. initialize takes a wrapper and an int. Every method can throw
 * RemoteException.
 */
package map.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.CameraUpdateFactoryDelegate;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface MapFactoryDelegate extends IInterface {
    AnnouncementRepository getMapsInitializer() throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    ChatNotificationManager createMapFragment(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    GetShowUpWaitingTimer createMapView(ObjectWrapper objectWrapper) throws RemoteException;

    AdIdBinder createStreetViewFragment(ObjectWrapper objectWrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;

    InstallationEvent createStreetViewView(ObjectWrapper objectWrapper) throws RemoteException;

    void initialize(ObjectWrapper objectWrapper, int i) throws RemoteException;
}
