/*
 * Resolves a ChatNavigator from the Koin default scope bound to the given ComponentCallbacks,
 * passing the optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.passenger.ChatNavigator

class ResolveChatNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChatNavigator {

    override fun invoke(): ChatNavigator {
        // The resolution runs again on each call and is not cached here.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
