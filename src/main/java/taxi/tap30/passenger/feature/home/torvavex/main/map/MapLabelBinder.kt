package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.widget.ImageView
import com.zalrerex.cartographer.LatLng
import app.location.LocationWithTitle as LocationLabel
import app.map3.AbstractMapController
import app.mapobject.CustomViewHolder
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

/**
 * Invoked once per map controller; binds whichever of the two view kinds the holder carries,
 * attaching it to the map and placing it at latLng.
 */
internal class MapLabelBinder(

    private val holder: CustomViewHolder,

    private val handler: TorvaVexMapHandler,

    private val label: LocationLabel,

    private val latLng: LatLng

) : (AbstractMapController) -> Unit {

    override operator fun invoke(controller: AbstractMapController) {

        // bind label
        (holder.customView as? MapLocationLabelView)
            ?.also { view ->

                view.setOnClickListener(LabelTapListener(handler, label))

                // Attach the view holder to the map
                controller.attach(holder)

                // Wait until the position of the pin is measured
                if (!view.isLaidOut || view.isLayoutRequested) {
                    // A view that is not laid out yet has no final size, so positioning is
                    // deferred to the listener instead of using zero dimensions.
                    view.addOnLayoutChangeListener(LabelPositionListener(view, controller, latLng))
                } else {
                    val position = controller.projectionHandler.toScreenLocation(latLng)
                    view.updatePosition(position)
                }
            }

        // bind icon
        (holder.customView as? ImageView)?.also { view ->

            view.setOnClickListener(IconTapListener(handler, label))

            // Attach the view holder to the map
            controller.attach(holder)

            // Wait until the position of the pin is measured
            if (!view.isLaidOut || view.isLayoutRequested) {
                // Icon placement goes through the handler in both branches, unlike the label,
                // which positions itself.
                view.addOnLayoutChangeListener(IconPositionListener(handler, view, controller, latLng))
            } else {
                val position = controller.projectionHandler.toScreenLocation(latLng)
                handler.updateIconPosition(view, position)
            }

        }
    }
}
