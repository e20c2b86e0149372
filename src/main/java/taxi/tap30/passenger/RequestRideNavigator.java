package taxi.tap30.passenger;

import com.zalrerex.cartographer.LatLng;

import jm.l_2;

import v4.p_2;

import vl.c0_2;

/**
 * Routes the ride request flow between destination, origin, search and preview steps.
 */
public interface RequestRideNavigator {

    /**
     * mapMovedWithinLocations is invoked with a map position and its result is not used.
     */
    void screenCreated(
            p_2 navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params,
            l_2<? super LatLng, c0_2> mapMovedWithinLocations
    );

    void screenResumed(
            p_2 navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params,
            l_2<? super LatLng, c0_2> mapMovedWithinLocations
    );


    void goToEditDestination(
            p_2 navController,
            RequestRideNavigationParams params
    );

    void goToEditOrigin(
            p_2 navController,
            RequestRideNavigationParams params
    );

    /**
     * Returns whether the back press was consumed.
     */
    boolean backPressed(
            p_2 navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params
    );

    void locationSelected(
            p_2 navController,
            RequestRideStep requestRideStep,
            RequestRideNavigationParams params,
            LatLng location
    );

    enum RequestRideStep {
        Destination,
        Origin,
        Search,
        TorvaVex
    }
}
