/*
 * Supplies the Koin definition that creates a MapLabelHelper with a no-argument constructor.
 */
package app.di6

import app.map.label.MapLabelHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FactoryHelperDefinition : (Scope, ParametersHolder) -> MapLabelHelper {

    /**
     * No other binding has to exist for this call to succeed.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): MapLabelHelper =
            MapLabelHelper()
}
