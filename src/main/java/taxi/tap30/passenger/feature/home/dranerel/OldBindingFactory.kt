/*
 * Binds a view to the older ScreenDraneRelBinding, which the screen reads only when the newOrigin
 * flag is off.
 */
package taxi.tap30.passenger.feature.home.dranerel

import android.view.View
import app.ui.binding.ScreenDraneRelBinding

object OldBindingFactory : (View) -> ScreenDraneRelBinding {
    override fun invoke(it: View): ScreenDraneRelBinding = ScreenDraneRelBinding.bind(it)
}
