/*
 * Accepts and discards every notification app state, for places that need an observer but no
 * reaction.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import menu.NotificationViewModel

private object EmptyConsumer : (NotificationViewModel.AppState2) -> Unit {
    override fun invoke(state: NotificationViewModel.AppState2): Unit = Unit
}
