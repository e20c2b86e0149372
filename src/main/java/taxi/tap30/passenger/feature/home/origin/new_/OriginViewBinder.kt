/*
 * Binds an already inflated view to SelectOriginSafetyBinding, wherever a view-to-binding function
 * is expected.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.ui.binding.SelectOriginSafetyBinding

private object OriginViewBinder : (View) -> SelectOriginSafetyBinding {
    override fun invoke(view: View) = SelectOriginSafetyBinding.bind(view)
}
