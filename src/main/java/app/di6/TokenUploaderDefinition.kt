/*
 * Creates TokenUploader with two dependencies resolved from the scope by type.
 */
package app.di6

import app.user2.TokenUploader
import org.koin.core.scope.Scope

val TokenUploaderDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, TokenUploader> =
    { scope, _ -> TokenUploader(scope.get(), scope.get()) }
