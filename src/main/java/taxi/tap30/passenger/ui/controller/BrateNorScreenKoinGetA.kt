/*
 * Resolves a RateNavigator from the held Koin scope each time it is invoked, using the stored
 * qualifier and parameter supplier.
 */
package taxi.tap30.passenger.ui.controller

import app.passenger.RateNavigator

class BrateNorScreenKoinGetA(
  private val scope: org.koin.core.scope.Scope,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> RateNavigator {
  override operator fun invoke(): RateNavigator = scope.get(RateNavigator::class, qualifier, parameters)
}
