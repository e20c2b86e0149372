/*
 * Binds an already inflated view to the generated binding class of the destination-selection
 * screen, as a plain view-to-binding function.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.ui.binding.ScreenSelectDestinationNewBinding

object ViewBinder : (View) -> ScreenSelectDestinationNewBinding {
    override fun invoke(view: View): ScreenSelectDestinationNewBinding {
        return ScreenSelectDestinationNewBinding.bind(view)
    }
}
