package app.map.label

import android.graphics.Bitmap
import app.map3.AbstractMapController
import app.mapobject.IconOverlay
import com.zalrerex.cartographer.Anchor
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class MarkersAdder(
    private val coordinates: List<Coordinates>,
    private val markers: MutableList<IconOverlay>,
    private val bitmaps: List<Bitmap>,
    private val zIndex: Int
) : Function1<AbstractMapController, Unit> {

    /**
     * Creates IconOverlay markers for each coordinate using the corresponding bitmap, attaches them to the provided controller, and appends them to the given marker list.
     *
     * @param map The AbstractMapController used to attach and display the markers.
     */
    override fun invoke(map: AbstractMapController): Unit {
        // bitmaps needs at least as many entries as coordinates, in the same order, or
        // bitmaps[index] throws; each marker is attached before it is added to the list.
        markers.addAll(
            coordinates.mapIndexed { index, coordinate ->
                IconOverlay(
                    icon = bitmaps[index],
                    markers = arrayOf(coordinate.toLatLng())
                ).also {
                    // Every marker created in this call shares the same zIndex.
                    it.zIndex = zIndex.toFloat()
                    it.anchor = Anchor.ANCHOR_CENTER
                    map.attach(it)
                }
            }
        )
    }
}
