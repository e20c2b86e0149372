/*
 * Resolves a ChatNavigator from the Koin default scope of the held ComponentCallbacks, returning
 * it through a no-argument function that looks it up only on invocation.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.passenger.ChatNavigator
import org.koin.android.ext.android.getDefaultScope as getDefaultScope

class ChatNavigatorFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<ChatNavigator> {
    override fun invoke(): ChatNavigator {
        // The nullable qualifier and parameters are forwarded unchanged to the scope lookup.
        return callbacks.getDefaultScope().get(
            ChatNavigator::class,
            qualifier,
            parameters
        )
    }
}
