/*
 * Composable function object that asks the screen's atHandler to show its alert each time it is
 * composed.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.runtime.Composable

class AtHandlerAlertContent(
    private val screen: GallaRoScreen
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.atHandler.showAlert()
    }
}
