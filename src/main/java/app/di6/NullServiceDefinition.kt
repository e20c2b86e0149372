package app.di6

import app.scope.Scope

/**
 * Always yields null, so the registered binding never holds an object.
 */
val NullServiceDefinition: Function2<Scope, gp.a_2, Nothing?> =
    { _, _ -> null }
