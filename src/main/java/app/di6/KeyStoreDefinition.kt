/*
 * Supplies the Koin definition that obtains a KeyStore from SslSocketFactoryProvider using the
 * Android Context.
 */
package app.di6

import android.content.Context
import org.koin.core.scope.Scope
import java.security.KeyStore
import org.koin.core.parameter.ParametersHolder

object KeyStoreDefinition : (Scope, ParametersHolder) -> KeyStore {

    /**
     * TrustManagerFactoryDefinition resolves this KeyStore to build its trust manager.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): KeyStore =
            SslSocketFactoryProvider.getKeyStore(context = scope.get<Context>())
}
