/*
 * Koin definition exposing ThrowableErrorParser as an ErrorMessageParser built from the Context
 * resolved from the scope.
 */
package app.di5

import android.content.Context
import app.api.ThrowableErrorParser
import app.error.ErrorMessageParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThrowableErrorParserDefinition : Function2<Scope, ParametersHolder, ThrowableErrorParser> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThrowableErrorParser {
        return ErrorMessageParser(scope.get<Context>())
    }
}
