package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.passenger.BrateNorNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Deferred lookup of BrateNorNavigator in the given scope, resolved again with the stored
 * qualifier on each call.
 */
class BrateNorNavigatorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<BrateNorNavigator>(0), () -> BrateNorNavigator {
    override fun invoke(): BrateNorNavigator = scope.get(BrateNorNavigator::class, qualifier, parameters)
}
