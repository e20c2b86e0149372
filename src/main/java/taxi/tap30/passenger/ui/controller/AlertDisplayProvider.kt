/*
 * Deferred lookup that fetches AlertDisplay from the Koin scope each time it is invoked, passing
 * the stored qualifier and parameters; the scope's definition decides whether calls share an
 * instance.
 */
package taxi.tap30.passenger.ui.controller

import app.alert.AlertDisplay
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AlertDisplayProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<AlertDisplay>(0), () -> AlertDisplay {
    override fun invoke(): AlertDisplay = scope.get(AlertDisplay::class, qualifier, parameters)
}
