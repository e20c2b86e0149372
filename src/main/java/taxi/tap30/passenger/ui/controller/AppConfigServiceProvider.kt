/*
 * Looks up AppConfigService from the held Koin scope on each call. It passes the stored qualifier
 * and the parameters lambda, so the lookup waits until the service is needed.
 */
package taxi.tap30.passenger.ui.controller

import app.remote.AppConfigService

internal class AppConfigServiceProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> AppConfigService {
    override fun invoke(): AppConfigService = this.scope.get(
        AppConfigService::class,
        this.qualifier,
        this.parameters
    )
}
