/*
 * Supplies the Koin definition that builds a GallaRoMapController wired to the AppConfigService
 * binding.
 */
package app.di6

import app.gallaro.map.GallaRoMapController
import app.remote.AppConfigService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GallaRoMapControllerDefinition : (Scope, ParametersHolder) -> GallaRoMapController {

    /**
     * The explicit type argument means resolution fails unless the scope holds an
     * AppConfigService, which is passed as appRepository.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): GallaRoMapController =
            GallaRoMapController(appRepository = scope.get<AppConfigService>())
}
