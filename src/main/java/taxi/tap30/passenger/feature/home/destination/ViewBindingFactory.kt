/*
 * Binds an already inflated view to ScreenSelectDestinationBinding, exposed as a function from
 * View to binding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.ui.binding.ScreenSelectDestinationBinding

 internal object ViewBindingFactory : (View) -> ScreenSelectDestinationBinding {
    override fun invoke(view: View): ScreenSelectDestinationBinding {
        return ScreenSelectDestinationBinding.bind(view)
    }
}
