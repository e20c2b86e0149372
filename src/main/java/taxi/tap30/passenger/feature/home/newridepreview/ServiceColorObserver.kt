/*
 * Recolors the map whenever the selected service card data changes, pairing the theme's secondary
 * color with the service's own color and handing both to the map handler.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.graphics.Color
import androidx.lifecycle.Observer
import res.R
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import app.ui.widgets.getColorFromTheme

class ServiceColorObserver<T : TorvaVexViewModel.SelectedServiceCardData>(
    private val handler: TorvaVexMapHandler,
    private val screen: TorvaVexScreen
) :
    Observer<T> {
    override fun onChanged(data: T) {
        // Color.parseColor throws on a string it cannot parse, such as "#12".
        val serviceColor = Color.parseColor(data.serviceConfig.color)
        val pair = Pair(
            screen.requireContext().getColorFromTheme(R.attr.colorSecondary),
            serviceColor
        )
        handler.update(pair, true)
    }
}
