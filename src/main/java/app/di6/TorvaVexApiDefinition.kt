/*
 * Supplies the TorvaVex API from the scope's Retrofit instance and names the interface by its
 * fully qualified path.
 */
package app.di6

import app.res.TorvaVexApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

val TorvaVexApiDefinition: (Scope, ParametersHolder) -> app.res.TorvaVexApi = { scope, _ ->
    (scope.get<Retrofit>().create(app.res.TorvaVexApi::class.java))
}
