/*
 * Supplies the Koin definition that builds a TrustManagerFactory from the KeyStore binding through
 * SslSocketFactoryProvider.
 */
package app.di6

import org.koin.core.scope.Scope
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import org.koin.core.parameter.ParametersHolder

object TrustManagerFactoryDefinition : (Scope, ParametersHolder) -> TrustManagerFactory {

    /**
     * This sits between KeyStoreDefinition and SSLSocketFactoryDefinition, which resolves the
     * factory produced here.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): TrustManagerFactory =
            SslSocketFactoryProvider.getTrustManager(keyStore = scope.get<KeyStore>())
}
