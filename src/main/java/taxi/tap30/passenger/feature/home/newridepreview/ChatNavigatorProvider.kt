/*
 * Defers a Koin lookup of a ChatNavigator into a no-argument function, so nothing is resolved
 * until it is called.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.passenger.ChatNavigator

class ChatNavigatorProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : (() -> ChatNavigator){
    /**
     * Each call queries the default scope of the stored callbacks, with the optional qualifier and
     * parameters.
     */
    override fun invoke(): ChatNavigator
        = callbacks
        .getDefaultScope().get(ChatNavigator::class, qualifier, parameters = parameters)
}
