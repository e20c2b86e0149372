/*
 * Base class for nearby-screen parts: the lifecycle hooks are empty defaults to override, and
 * nearbyReceived must be implemented.
 */
package app.nearby.core;

import app.nearby.api.AbstractNearbyViewModel;

public abstract class NearbyComponent {

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public abstract void nearbyReceived(AbstractNearbyViewModel.NearbyViewState nearbyViewState);
}
