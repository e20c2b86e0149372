package taxi.tap30.passenger.ui.controller

import app.passenger.BrateNorNavigator

/**
 * Resolves a BrateNorNavigator from the scope on every call, using the stored qualifier and
 * parameter supplier.
 */
class BrateNorScreenKoinGetB(
  private val scope: org.koin.core.scope.Scope,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> BrateNorNavigator {
  override operator fun invoke(): BrateNorNavigator =
      scope.get(BrateNorNavigator::class, qualifier, parameters)
}
