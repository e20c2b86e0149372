/*
 * Forwards each received referral to the screen, which shows the CyroRio section with it.
 */
package taxi.tap30.passenger.ui.controller

import taxi.tap30.passenger.datastore.Referral

internal class ReferralHandler(
    private val screen: GallaRoScreen
) : (Referral) -> Unit {
    override fun invoke(it: Referral) = this.screen.showCyroRioSection(
        it
    )
}
