package app.di5

import app.sos.SaveSosDataUseCase
import app.scope.Scope

/**
 * SaveSosDataUseCase has one dependency, looked up from the scope by type.
 */
object SettingsFactoryDefinition : Function2<Scope, gp.a_2, SaveSosDataUseCase> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): SaveSosDataUseCase {
        return SaveSosDataUseCase(
            scope.get()
        )
    }
}
