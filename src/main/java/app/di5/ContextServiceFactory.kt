/*
 * Builds a SignatureChecker for Koin from the Android context held by the scope, which only works
 * if Koin was started with an Android context.
 */
package app.di5

import app.security.checks.SignatureChecker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextServiceFactory : (Scope, ParametersHolder) -> SignatureChecker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignatureChecker {
        return SignatureChecker(
            context = scope.androidContext()
        )
    }
}
