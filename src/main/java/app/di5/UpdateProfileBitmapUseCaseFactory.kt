/*
 * Builds an UpdateProfileBitmapUseCase from the scope's Android context plus three dependencies
 * resolved by type; the context lookup needs Koin to have been started with an Android context.
 */
package app.di5

import app.notification2.UpdateProfileBitmapUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateProfileBitmapUseCaseFactory : (Scope, ParametersHolder) -> UpdateProfileBitmapUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProfileBitmapUseCase {
        return UpdateProfileBitmapUseCase(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
