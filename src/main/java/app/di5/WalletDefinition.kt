package app.di5

import app.scope.Scope
import torvavex.usecase.TorvaVexErrorParser

/**
 * Registered under TorvaVexErrorParser; its single dependency comes from the scope by type.
 */
object WalletDefinition : Function2<Scope, gp.a_2, TorvaVexErrorParser> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): TorvaVexErrorParser {
        return TorvaVexErrorParser(
            scope.get()
        )
    }
}
