/*
 * Keeps a tip and tipping info per ride ID, and a per-ride stream of tipping info.
 */
package app.datastore;

import taxi.tap30.passenger.domain.entity.Tip;
import taxi.tap30.passenger.domain.entity.TippingInfo;

import ym.Flow;

public interface TippingStore {
    void updateRideTip_W0SeKiU(String rideId, Tip tip);

    void updateRideTippingInfo_W0SeKiU(String rideId, TippingInfo tippingInfo);

    Flow<TippingInfo> observeTippingInfo_9lGXn8w(String rideId);
}
