/*
 * Looks up an InDependency in the Koin default scope of the given ComponentCallbacks when invoked.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import dependency.InDependency
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveInDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> InDependency {

    override fun invoke(): InDependency {
        // The optional qualifier and parameters are forwarded, and the lookup runs again on every
        // call.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
