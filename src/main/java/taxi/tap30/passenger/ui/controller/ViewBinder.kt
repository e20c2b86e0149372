/*
 * Singleton mapper that binds an already inflated View to GallaRoScreenBinding, usable wherever a
 * view-to-binding function is expected.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View
import app.binding3.GallaRoScreenBinding
import kotlin.jvm.internal.Lambda

object ViewBinder : Lambda<GallaRoScreenBinding>(1), (View) -> GallaRoScreenBinding {
    override fun invoke(view: View): GallaRoScreenBinding = GallaRoScreenBinding.bind(view)
}
