package app.di6

import app.user2.TokenUploader
import app.scope.Scope

/**
 * Both constructor arguments come from the scope, resolved by parameter type.
 */
val GeoServiceDefinition: Function2<Scope, gp.a_2, TokenUploader> =
    { scope, _ -> TokenUploader(scope.get(), scope.get()) }
