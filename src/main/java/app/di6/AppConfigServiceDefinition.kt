/*
 * Supplies the app config service for Koin as a repository built from four dependencies resolved
 * from the scope.
 */
package app.di6

import android.content.Context
import app.passenger.data.AppRepositoryImp
import app.remote.AppConfigService
import org.koin.core.scope.Scope
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi

/**
 * Dependencies resolve in constructor order: update API, context, app API, then Gson. Parameters
 * are unused.
 */
val AppConfigServiceDefinition: (Scope, ParametersHolder) -> AppConfigService = { scope, _ ->
    (AppRepositoryImp(
        scope.get<AppUpdateApi>(), scope.get<Context>(),
        scope.get<AppApi>(), scope.get<Gson>()
    ))
}
