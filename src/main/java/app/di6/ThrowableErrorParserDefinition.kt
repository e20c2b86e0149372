/*
 * Binds ThrowableErrorParser to ErrorMessageParser, whose single dependency is looked up in the
 * scope.
 */
package app.di6

import app.error.ErrorMessageParser
import app.api.ThrowableErrorParser
import org.koin.core.scope.Scope

val ThrowableErrorParserDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ThrowableErrorParser> =
    { scope, _ -> ErrorMessageParser(scope.get()) }
