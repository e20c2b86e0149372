/*
 * Stores loyalty data: a stream and a setter, plus tier-upgrade data and a call noting the upgrade
 * was shown.
 */
package app.datastore;

import taxi.tap30.passenger.datastore.Loyalty;
import taxi.tap30.passenger.datastore.SeasonChange;

import kotlinx.coroutines.flow.Flow;

public interface LoyaltyStore {
    SeasonChange getTierUpgradeData();

    Flow<Loyalty> observeLoyalty();

    void setLoyalty(Loyalty loyalty);

    void shownTierUpgrade();
}
