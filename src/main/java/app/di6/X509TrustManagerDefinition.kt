/*
 * Returns the first trust manager from the array given at construction, cast to X509TrustManager;
 * an empty array or another type throws.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class X509TrustManagerDefinition(private val managers: Array<TrustManager>) : Function2<Scope, ParametersHolder, X509TrustManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): X509TrustManager = managers[0] as X509TrustManager
}
