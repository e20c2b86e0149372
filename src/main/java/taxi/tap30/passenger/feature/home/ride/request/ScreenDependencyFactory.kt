/*
 * Obtains a ScreenDependency from the default scope of the given ComponentCallbacks. Wrapped as a
 * no-argument function, it runs the lookup only on invocation.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import dependency.ScreenDependency
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import app.value.ValueProvider

class ScreenDependencyFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<ScreenDependency> {
    override fun invoke(): ScreenDependency {
        // The held callbacks go to getDefaultScope, and the stored qualifier and parameter
        // supplier are forwarded to the lookup.
        return getDefaultScope(callbacks).get(
            ScreenDependency::class,
            qualifier,
            parameters
        )
    }
}
