/*
 * Places a map location label at a node's projected screen position once the label view has been
 * laid out, then stops listening.
 */
package taxi.tap30.passenger.feature.home.carpool.lines

import android.view.View

import app.map4.MapController

import taxi.tap30.passenger.NodeNto
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

class LayoutChangeListener(
    private val labelView: MapLocationLabelView,
    private val map: MapController,
    private val screen: CarpoolLinesScreen,
    private val node: NodeNto
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot listener, so later layout passes do not move
        // the label again.
        view.removeOnLayoutChangeListener(this)
        labelView.updatePosition(
            map.projectionHandler.toScreenLocation(
                screen.toLatLng(
                    node.location
                )
            )
        )
        (view as MapLocationLabelView).alpha = if (map.camera.cameraPosition.zoom > 14f) 1f else 0f
        view.tag = screen.toLatLng(node.location)
    }
}
