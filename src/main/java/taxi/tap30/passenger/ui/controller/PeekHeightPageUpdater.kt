/*
 * Reports page dimensions to the safety controller as the status-message height and the bottom
 * sheet peek height plus 8 dp.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View
import app.ui.widgets.getDp

internal class PeekHeightPageUpdater(
    private val view: View,
    private val screen: GallaRoScreen
) : Runnable {
    override fun run() {
        // Both heights are read when run executes, not when the updater is built.
        this.screen.safetyController.setPageDimensions(
            this.screen.statusMessageContainer.height,
            this.screen.bottomSheetBehavior.peekHeight + getDp(8)
        )
    }
}
