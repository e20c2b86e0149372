package taxi.tap30.passenger.ui.controller

import android.view.View
import app.ui.widgets.getDp

/**
 * Updates the map's page dimensions from the status message container's height and the
 * bottom sheet's peek height.
 */
class StatusMessagePageDimensionsUpdater(
    @Suppress("UNUSED_PARAMETER") val view: View,
    val controller: GallaRoController
) :
    Runnable {
    /**
     * Posted as a runnable so heights are read once layout has measured the views.
     */
    override fun run() {
        // The container may be gone when this runs, so no update is made then.
        if (controller.statusMessageContainer != null) {
            // Bottom inset is the peek height plus 8 dp of margin, for example a peek of 200 px at
            // density 2 gives 216 px.
            controller.mapPresenter.setPageDimensions(
                controller.statusMessageContainer.height,
                controller.bottomSheetBehavior.peekHeight + getDp(8)
            )
        }
    }
}
