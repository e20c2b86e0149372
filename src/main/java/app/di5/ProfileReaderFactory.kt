package app.di5

import app.datamodel.ProfileReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.usecase.ProfileStreamUseCase

/**
 * Binds the interface to its implementation, so consumers depend only on ProfileReader.
 */
internal object ProfileReaderFactory : (Scope, ParametersHolder) -> ProfileReader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileReader {
        return ProfileStreamUseCase(
            scope.get(),
            scope.get()
        )
    }
}
