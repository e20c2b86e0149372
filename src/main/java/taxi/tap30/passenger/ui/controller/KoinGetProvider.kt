package taxi.tap30.passenger.ui.controller

import app.remote.AppConfigService

/**
 * Fetches AppConfigService from the scope on each call with the qualifier and parameters.
 */
internal class KoinGetProvider(
    private val scope: jp.a_2,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> AppConfigService {
    override fun invoke(): AppConfigService = this.scope.get(
        AppConfigService::class,
        this.qualifier,
        this.parameters
    )
}
