/*
 * Keeps the latest loyalty state and hides its season change after the tier upgrade is shown,
 * stripping it in setLoyalty.
 */
package app.data.store

import app.datastore.LoyaltyStore as AppLoyaltyStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.SeasonChange

internal class LoyaltyStore : AppLoyaltyStore {
    private val loyalty = ConflatedBroadcastChannel<Loyalty>()
    private var tierUpgradeShown = false

    // The season change is only reported until the tier upgrade has been shown
    override fun getTierUpgradeData(): SeasonChange? {
            val signedUp = loyalty.valueOrNull?.data as? Loyalty.SignedUp
            return signedUp?.data?.status?.seasonChange?.takeIf { !tierUpgradeShown }
        }

    override fun observeLoyalty(): Flow<Loyalty> {
        // Each call opens its own subscription, and consumeAsFlow lets that flow be collected only
        // once.
        return loyalty.openSubscription().consumeAsFlow()
    }

    override fun setLoyalty(loyalty: Loyalty) {
        // Once the upgrade is shown, a SignedUp value keeps its data but with seasonChange null;
        // NotSignedUp passes through unchanged.
        val loyalMap = when (loyalty) {
            is Loyalty.SignedUp -> loyalty.copy(
                data = loyalty.data.copy(
                    status = loyalty.data.status.copy(
                        seasonChange = loyalty.data.status.seasonChange.takeIf { !tierUpgradeShown }
                    )
                )
            )
            is Loyalty.NotSignedUp -> loyalty
        }

        this.loyalty.trySend(loyalMap)
    }

    override fun shownTierUpgrade() {
        tierUpgradeShown = true
        // The flag is set first so the re-sent value is stripped; nothing is sent if no loyalty
        // has been stored.
        loyalty.valueOrNull?.let(::setLoyalty)
    }
}
