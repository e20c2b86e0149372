/*
 * Resolves the Retrofit instance from the Koin scope and has it generate an AppUpdateApi
 * implementation; the parameters go unused.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import taxi.tap30.api.AppUpdateApi

object AppUpdateApiDefinition : Function2<Scope, ParametersHolder, AppUpdateApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AppUpdateApi = scope.get<Retrofit>().create(AppUpdateApi::class.java)
}
