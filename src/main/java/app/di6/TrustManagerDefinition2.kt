package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Only the first element of managers is used; an empty array throws on access.
 */
class TrustManagerDefinition2(private val managers: Array<TrustManager>) : Function2<Scope, a_2, X509TrustManager> {
    /**
     * Throws ClassCastException if the first manager is not an X509TrustManager.
     */
    override fun invoke(scope: Scope, parameters: a_2): X509TrustManager = managers[0] as X509TrustManager
}
