/*
 * Callback run with Unit that collapses the screen's bottom sheet, then tells its margin animator
 * the state was cleared.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda

class StateClearedListener(private val screen: GallaRoScreen) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(request: Unit) {
        screen.collapseBottomSheet()
        screen.marginAnimator.stateCleared()
    }
}
