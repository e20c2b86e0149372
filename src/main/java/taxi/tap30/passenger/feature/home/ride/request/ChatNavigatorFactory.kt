package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.passenger.ChatNavigator
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import app.value.ValueProvider

/**
 * Looks up the chat navigator in the default scope only when invoked.
 */
class ChatNavigatorFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<ChatNavigator> {
    override fun invoke(): ChatNavigator {
        // Qualifier and parameters pass through, null included.
        return getDefaultScope(callbacks).get(
            ChatNavigator::class,
            qualifier,
            parameters
        )
    }
}
