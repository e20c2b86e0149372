/*
 * Accepts each notification view-model state and does nothing with it.
 */
package taxi.tap30.passenger.feature.home.origin

import menu.NotificationViewModel

object NoOpActionHandler : (NotificationViewModel.State) -> Unit {
    override fun invoke(it: NotificationViewModel.State) = Unit

}
