/*
 * Wraps SearchBarBinding.bind as a function that turns a View into its binding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.ui.binding.SearchBarBinding

internal object OtherViewBindingFactory : (View) -> SearchBarBinding {
    override fun invoke(view: View): SearchBarBinding {
        return SearchBarBinding.bind(view)
    }
}
