/*
 * Supplies the Koin definition that builds an SSLSocketFactory from the TrustManagerFactory
 * binding through SslSocketFactoryProvider.
 */
package app.di6

import org.koin.core.scope.Scope
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import org.koin.core.parameter.ParametersHolder

object SSLSocketFactoryDefinition : (Scope, ParametersHolder) -> SSLSocketFactory {

    /**
     * The non-null assertion throws NullPointerException when the provider returns null, so Koin's
     * creation of this instance fails.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): SSLSocketFactory =
            SslSocketFactoryProvider.getSslSocketFactory(
                    trustManagerFactory = scope.get<TrustManagerFactory>()
            )!!
}
