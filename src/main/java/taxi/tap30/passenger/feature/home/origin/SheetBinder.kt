/*
 * Binds a view to SearchBarBinding by delegating to that binding's static bind.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import app.ui.binding.SearchBarBinding

object SheetBinder : (View) -> SearchBarBinding {
    override fun invoke(it: View): SearchBarBinding = SearchBarBinding.bind(it)
}
