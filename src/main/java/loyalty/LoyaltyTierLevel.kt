/*
 * Pairs one tier with the hint lines the level adapter lists.
 */
package loyalty

import taxi.tap30.passenger.datastore.TierType

data class LoyaltyTierLevel(
    val tier: TierType,
    val hints: List<String>
)
