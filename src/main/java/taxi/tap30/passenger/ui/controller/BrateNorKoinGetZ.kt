/*
 * Resolves a RideLauncher from the given Koin scope on every call, passing the stored qualifier
 * and parameter supplier unchanged.
 */
package taxi.tap30.passenger.ui.controller

import app.passenger.RideLauncher

class BrateNorKoinGetZ(
  private val scope: org.koin.core.scope.Scope,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> RideLauncher {
  override operator fun invoke(): RideLauncher = scope.get(RideLauncher::class, qualifier, parameters)
}
