/*
 * Speaks a nearby view state's address aloud through the accessibility service of the given view.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.nearby.api.AbstractNearbyViewModel

 internal class AddressAnnouncer(private val view: View) : (AbstractNearbyViewModel.NearbyViewState) -> Unit {
    override fun invoke(it: AbstractNearbyViewModel.NearbyViewState) {
        // A null address is skipped, so nothing is announced.
        it.address?.let { address ->
            view.announceForAccessibility(address)
        }
    }
}
