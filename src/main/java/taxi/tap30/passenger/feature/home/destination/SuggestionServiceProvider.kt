package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.nearby.entrance.EntranceSuggestionController

/**
 * Looks up EntranceSuggestionController in the callbacks' default scope each time it is invoked,
 * passing a possibly null qualifier and parameters.
 */
internal class SuggestionServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: hp.a_2?, private val parameters: Function0<*>?) : Function0<EntranceSuggestionController> {
    override fun invoke(): EntranceSuggestionController {
        return oo.a_2.getDefaultScope(callbacks).get(EntranceSuggestionController::class, qualifier, parameters)
    }
}
