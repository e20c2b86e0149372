/*
 * Callback that receives a nearby view state for conditional stick-to-road.
 */
package app.nearby.core;

import app.nearby.api.AbstractNearbyViewModel;

public interface StickToRoadListener {

    void conditionalStickToRoad(AbstractNearbyViewModel.NearbyViewState nearbyViewState);
}
