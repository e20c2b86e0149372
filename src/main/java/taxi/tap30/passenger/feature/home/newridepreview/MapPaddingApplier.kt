/*
 * Applies map padding for the ride preview, with fixed 20dp sides and the given top and bottom
 * insets, then asks the map handler to refit the zoom against the screen's view.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import app.map3.AbstractMapController
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import app.ui.widgets.dp
import kotlin.math.max

class MapPaddingApplier(
    private val topPadding: Int,
    private val bottomPadding: Int,
    private val handler: TorvaVexMapHandler,
    private val screen: TorvaVexScreen
) : (AbstractMapController) -> Unit {
    override fun invoke(controller: AbstractMapController) {
        controller.setPadding(20.dp,
            topPadding,
            20.dp,
            max(bottomPadding, 0)
        )
        handler.updateZoom(screen.requireView())
    }
}
