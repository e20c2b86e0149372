/*
 * Binds a view to SelectOriginSafetyBinding by delegating to the binding's static bind call.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import app.ui.binding.SelectOriginSafetyBinding

object ToolbarBinder : (View) -> SelectOriginSafetyBinding {
    override fun invoke(it: View): SelectOriginSafetyBinding = SelectOriginSafetyBinding.bind(it)
}
