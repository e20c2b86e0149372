package app.di6

import app.di2.registerRideGsonAdapters
import app.scope.Scope
import com.google.gson.Gson
import json.GsonBuilder
import parameters.ParametersHolder

object GsonDefinition : (Scope, ParametersHolder) -> Gson {

    /**
     * The ride adapters must be registered before create(); adapters added to the builder
     * afterwards are not part of this instance.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): Gson =
            GsonBuilder()
                    .registerRideGsonAdapters()
                    .create()
}
