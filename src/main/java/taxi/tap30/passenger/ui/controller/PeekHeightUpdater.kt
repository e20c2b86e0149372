/*
 * Reports page dimensions using the status-message height read at run time and a peek height fixed
 * at construction.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View

internal class PeekHeightUpdater(
    private val view: View,
    private val screen: GallaRoScreen,
    private val peekHeight: Int
) : Runnable {
    /**
     * No 8 dp margin is added here.
     */
    override fun run() {
        this.screen.safetyController.setPageDimensions(
            this.screen.statusMessageContainer.height,
            this.peekHeight
        )
    }
}
