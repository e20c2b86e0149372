/*
 * Reads the nearby view state's address aloud through Android accessibility whenever a state is
 * passed in.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.nearby.api.AbstractNearbyViewModel

private class AccessibilityAnnouncer(
        private val view: View
) : (
        AbstractNearbyViewModel.NearbyViewState
) -> Unit {
    override fun invoke(state: AbstractNearbyViewModel.NearbyViewState) {
        // A null address announces nothing, with no fallback text.
        state.address?.also {
            view.announceForAccessibility(it)
        }
    }
}
