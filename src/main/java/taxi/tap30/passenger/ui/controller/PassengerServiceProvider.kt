/*
 * Lazily resolves PassengerService from the given Koin scope with the stored qualifier and
 * parameter factory.
 */
package taxi.tap30.passenger.ui.controller

import app.common.feature.PassengerService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class PassengerServiceProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<PassengerService> {
  /**
   * Resolves on every call. Koin throws if the scope has no definition for PassengerService.
   */
  override fun invoke(): PassengerService = scope.get(
    PassengerService::class,
    qualifier,
    parameters
  )
}
