package app.di5

import app.security.checks.SignatureChecker
import org.koin.android.ext.koin.androidContext
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Uses the application context from the scope, not an activity context.
 */
internal object ContextServiceFactory : (Scope, ParametersHolder) -> SignatureChecker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignatureChecker {
        return SignatureChecker(
            context = scope.androidContext()
        )
    }
}
