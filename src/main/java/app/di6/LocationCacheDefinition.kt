/*
 * Supplies the Koin definition that answers LocationCache with a LocationProviderImp, built from
 * two location clients, app config, Context and Gson taken from the scope.
 */
package app.di6

import android.content.Context
import app.map.LocationCache
import app.remote.AppConfigService
import org.koin.core.scope.Scope
import com.google.gson.Gson
import location.AndroidLocationClient
import location.GoogleLocationClient
import location.LocationProviderImp
import org.koin.core.parameter.ParametersHolder

object LocationCacheDefinition : (Scope, ParametersHolder) -> LocationCache {

    /**
     * The return type hides LocationProviderImp behind LocationCache; each of its five arguments
     * is resolved by the constructor parameter type, and each needs a matching binding.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): LocationCache =
            LocationProviderImp(
                    androidLocationClient = scope.get(),
                    googleLocationClient = scope.get(),
                    appRepository = scope.get(),
                    context = scope.get(),
                    gson = scope.get()
            )
}
