package app.di6

import app.error.ErrorMessageParser
import app.api.ThrowableErrorParser
import app.scope.Scope

/**
 * Callers asking for the parser interface get the message parser implementation.
 */
val ContextServiceDefinition2: Function2<Scope, gp.a_2, ThrowableErrorParser> =
    { scope, _ -> ErrorMessageParser(scope.get()) }
