/*
 * Koin definition that resolves the registered Gson from the scope and wraps it in a new
 * ApiErrorParser.
 */
package app.di5

import com.google.gson.Gson
import app.common.ApiErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiErrorParserDefinition : Function2<Scope, ParametersHolder, ApiErrorParser> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiErrorParser {
        return ApiErrorParser(scope.get<Gson>())
    }
}
