package app.map.label

import android.graphics.Bitmap
import app.map3.AbstractMapController
import app.map4.MapController

class DriverBitmapUpdater(
    private val presenter: RideMapPresenter,
    private val bitmap: Bitmap
) : Function2<MapController, AbstractMapController, Unit> {

    /**
     * Invokes the update using the stored bitmap on the presenter's driver marker.
     */
    override fun invoke(deferred: MapController, map: AbstractMapController) {
        // The deferred controller is ignored; the same stored bitmap is applied through map every
        // time this runs.
        presenter
            .driverMarker
            .updateBitmap(map, bitmap)
    }
}
