package app.map.label

import app.map3.AbstractMapController

class MarkerRemover(
    private val presenter: RideMapPresenter
) : Function1<AbstractMapController, Unit> {
    /**
     * Removes the presenter's driver marker from the provided map controller.
     *
     * @param map The AbstractMapController used to remove the driver marker.
     * @return Unit
     */
    override fun invoke(map: AbstractMapController): Unit {
        // Only the driver marker is removed; other markers and labels stay attached.
        presenter.driverMarker.remove(map)
    }
}
