/*
 * Contract for navigating between ride-request screens with a NavController, driven by screen
 * creation and resume, edit actions, back presses and location picks. Most calls receive the
 * current RequestRideStep together with the shared RequestRideNavigationParams. screenCreated and
 * screenResumed also take a function that accepts a LatLng, for map moves within locations.
 */
package taxi.tap30.passenger;

import com.zalrerex.cartographer.LatLng;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.Unit;

public interface RequestRideNavigator {

    void screenCreated(
            NavController navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params,
            Function1<? super LatLng, Unit> mapMovedWithinLocations
    );

    void screenResumed(
            NavController navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params,
            Function1<? super LatLng, Unit> mapMovedWithinLocations
    );


    void goToEditDestination(
            NavController navController,
            RequestRideNavigationParams params
    );

    void goToEditOrigin(
            NavController navController,
            RequestRideNavigationParams params
    );

    /**
     * Returns a boolean to the caller; what true means is decided by each implementation.
     */
    boolean backPressed(
            NavController navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params
    );

    void locationSelected(
            NavController navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params,
            LatLng location
    );

    /**
     * Steps of the ride-request flow that the navigator methods branch on.
     */
    enum RequestRideStep {
        Destination,
        Origin,
        Search,
        TorvaVex
    }
}
