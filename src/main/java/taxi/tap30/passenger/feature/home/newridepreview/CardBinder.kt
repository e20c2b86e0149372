/*
 * Exposes ScreenTorvaVexBinding.bind as a function value, turning a root View into its generated
 * view binding.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import app.ui.binding.ScreenTorvaVexBinding

object CardBinder : (View) -> ScreenTorvaVexBinding {
    override fun invoke(view: View): ScreenTorvaVexBinding {
        return ScreenTorvaVexBinding.bind(view)
    }
}
