package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.nearby.api.AbstractNearbyViewModel

internal class AddressAnnouncer(
    private val view: View
) : Function1<AbstractNearbyViewModel.NearbyViewState, Unit> {
    override fun invoke(state: AbstractNearbyViewModel.NearbyViewState) {
        // A null address announces nothing, so accessibility services hear only states that carry
        // an address.
        state.address?.let {
            this.view.announceForAccessibility(it)
        }
    }
}
