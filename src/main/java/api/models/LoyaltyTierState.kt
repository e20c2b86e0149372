/*
 * Bundles a Tier, two ride counts and the active and next TierType into one immutable value
 * compared field by field.
 */
package api.models

import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.datastore.TierType

data class LoyaltyTierState(
        val tier : Tier,
        val tierRideToFinish : Int,
        val finishedRide : Int,
        val activeTier : TierType,
        val nextTierType : TierType
)
