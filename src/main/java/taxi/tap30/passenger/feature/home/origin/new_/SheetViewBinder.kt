/*
 * Binds an already inflated view to SearchBarBinding on each call.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.ui.binding.SearchBarBinding

private object SheetViewBinder : (View) -> SearchBarBinding {
    override fun invoke(view: View) = SearchBarBinding.bind(view)
}
