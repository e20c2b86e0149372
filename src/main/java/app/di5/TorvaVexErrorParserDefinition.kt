package app.di5

import org.koin.core.scope.Scope
import torvavex.usecase.TorvaVexErrorParser

/**
 * Registered under TorvaVexErrorParser; its single dependency comes from the scope by type.
 */
object TorvaVexErrorParserDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, TorvaVexErrorParser> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): TorvaVexErrorParser {
        return TorvaVexErrorParser(
            scope.get()
        )
    }
}
