/*
 * Observes nearby view states and has the view read each state's address aloud as an accessibility
 * announcement, skipping null addresses.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import app.nearby.api.AbstractNearbyViewModel

internal class AddressAnnouncer(
    private val view: View,
) : (AbstractNearbyViewModel.NearbyViewState) -> Unit {
    override fun invoke(it: AbstractNearbyViewModel.NearbyViewState) {
        it.address?.let { address ->
            view.announceForAccessibility(address)
        }
    }
}
