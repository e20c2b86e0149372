/*
 * Binds an inflated view to SelectOriginBinding through the binding's static bind call.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import app.ui.binding.SelectOriginBinding

object OriginBinder : (View) -> SelectOriginBinding {
    override fun invoke(it: View): SelectOriginBinding = SelectOriginBinding.bind(it)
}
