/*
 * Handles each urgent-ride action state: it drives the urgent ride button's loading spinner, opens
 * the price dialog on success and shows an error snackbar on failure. Null values and any other
 * state are ignored. Every non-null value is cast to ActionState, so T must be an ActionState type
 * or the cast throws.
 */
package taxi.tap30.passenger.ui.controller

import state.ActionState
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding3.BrateNorBinding
import app.bratenor.game.RideNavigationActions
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.UrgentRidePrice

class UrgentRideStateObserver<T>(
    private val binding: BrateNorBinding,
    private val screen: BrateNorScreen,
    private val view: View
) : Observer<T> {
    override fun onChanged(t: T) {
        if (t != null) {
            when (val state = t as ActionState<*, *>) {
                is RedeemSuccess<*, *> -> {
                    binding.urgentridebuttonBratenor.hideLoading()
                    // The result is read as a pair of an UrgentRidePrice and a nullable Long, and
                    // navigation happens only when the Long is non-null, passing it along with the
                    // price.
                    val result = state.result as Pair<*, *>
                    (result.second as Long?)?.let {
                        screen.findNavController().navigate(
                            RideNavigationActions.openUrgentRidePriceDialog(
                                it,
                                (result.first as UrgentRidePrice).urgentRidePrice
                            )
                        )
                    }
                }

                is FailureWithInput -> {
                    binding.urgentridebuttonBratenor.hideLoading()
                    state.title?.let {
                        // The previous snackbar is dismissed first so only one error shows, while
                        // a null title shows nothing but still stops the loading.
                        screen.errorSnackBar?.dismiss()
                        screen.errorSnackBar = TopErrorSnackBar.make(view, it, true)
                        screen.errorSnackBar?.show()
                    }
                }

                is InProgress -> binding.urgentridebuttonBratenor.showLoading()
                else -> Unit
            }
        }
    }
}
