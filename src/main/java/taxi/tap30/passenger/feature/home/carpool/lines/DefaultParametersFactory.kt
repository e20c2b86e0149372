package taxi.tap30.passenger.feature.home.carpool.lines

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Provides the default koin parameters, holding the `"HAMSAFAR"` type.
 */
object DefaultParametersFactory : () -> ParametersHolder {
    /**
     * A new parameter set is built on every call.
     */
    override fun invoke() = parametersOf("HAMSAFAR")
}
