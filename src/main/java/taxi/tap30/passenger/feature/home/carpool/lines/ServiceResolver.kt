/*
 * Resolves a DeepLinkViewModel from the Koin default scope of the given Android component, passing
 * an optional qualifier and parameters factory through.
 */
package taxi.tap30.passenger.feature.home.carpool.lines

import android.content.ComponentCallbacks

import app.core.ui.deeplink.handler.viewmodel.DeepLinkViewModel

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ServiceResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> DeepLinkViewModel {
    /**
     * Each call repeats the scope lookup, and the Koin definition decides whether the same
     * instance is reused.
     */
    override fun invoke() = callbacks.getDefaultScope().get<
            DeepLinkViewModel>(
        DeepLinkViewModel::class,
        qualifier,
        parameters
    )
}
