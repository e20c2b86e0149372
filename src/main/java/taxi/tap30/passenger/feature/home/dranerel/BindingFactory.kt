/*
 * Binds an existing view to ScreenDraneRelNewBinding so the suggestion screen can read it through
 * viewBound.
 */
package taxi.tap30.passenger.feature.home.dranerel

import android.view.View
import app.ui.binding.ScreenDraneRelNewBinding

object BindingFactory : (View) -> ScreenDraneRelNewBinding {
    override fun invoke(it: View): ScreenDraneRelNewBinding = ScreenDraneRelNewBinding.bind(it)
}
