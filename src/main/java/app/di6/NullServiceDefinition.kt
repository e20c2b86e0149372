/*
 * Yields null for a Nothing? type, ignoring both scope and parameters.
 */
package app.di6

import org.koin.core.scope.Scope

val NullServiceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, Nothing?> =
    { _, _ -> null }
