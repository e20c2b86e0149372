package app.di5

import app.api.ApiConfig
import app.scope.Scope

object ClockDefinition : Function2<Scope, gp.a_2, ApiConfig> {
    override fun invoke(scope: Scope, it: gp.a_2): ApiConfig {
        // ApiConfig is an object, so every resolution returns that same single instance.
        return ApiConfig
    }
}
