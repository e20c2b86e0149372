/*
 * Resolves a HomeBannerContainer on demand from the Koin default scope of the given
 * ComponentCallbacks, with the optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.destination.HomeBannerContainer

class HomeBannerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> HomeBannerContainer {

    override fun invoke(): HomeBannerContainer {
        // A null qualifier or parameters definition is passed to Koin unchanged.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
