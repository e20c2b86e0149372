/*
 * Has the view read the nearby state's address to accessibility services; a null address announces
 * nothing.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import app.nearby.api.AbstractNearbyViewModel

class AnnounceAddress(val view: View) : (AbstractNearbyViewModel.NearbyViewState) -> Unit {
    override fun invoke(state: AbstractNearbyViewModel.NearbyViewState) {
        state.address?.let {
            view.announceForAccessibility(it)
        }
    }
}
