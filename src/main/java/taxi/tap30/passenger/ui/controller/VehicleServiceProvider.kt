/*
 * Lazily resolves VehicleService from the given Koin scope with the stored qualifier and parameter
 * factory.
 */
package taxi.tap30.passenger.ui.controller

import app.common.feature.VehicleService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class VehicleServiceProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<VehicleService> {
  /**
   * Koin throws if the scope lacks a VehicleService definition.
   */
  override fun invoke(): VehicleService = scope.get(
    VehicleService::class,
    qualifier,
    parameters
  )
}
