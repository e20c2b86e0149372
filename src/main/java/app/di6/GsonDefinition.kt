/*
 * Supplies the Koin definition that builds a Gson configured with the ride adapters from
 * registerRideGsonAdapters.
 */
package app.di6

import app.di2.registerRideGsonAdapters
import org.koin.core.scope.Scope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder

object GsonDefinition : (Scope, ParametersHolder) -> Gson {

    /**
     * Adapters are added to the builder before create(), since the Gson it returns keeps the
     * builder settings.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): Gson =
            GsonBuilder()
                    .registerRideGsonAdapters()
                    .create()
}
