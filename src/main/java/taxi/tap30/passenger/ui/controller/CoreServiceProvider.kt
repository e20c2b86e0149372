/*
 * Lazily resolves CoreService from the given Koin scope, using the stored qualifier and parameter
 * factory on each call.
 */
package taxi.tap30.passenger.ui.controller

import app.common.feature.service.core.CoreService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class CoreServiceProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<CoreService> {
  /**
   * Koin throws if the scope has no matching definition.
   */
  override fun invoke(): CoreService = scope.get(CoreService::class, qualifier, parameters)
}
