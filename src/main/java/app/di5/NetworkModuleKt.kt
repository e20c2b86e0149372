/*
 * Koin module that wires TLS socket factories, with each provider call taking its argument
 * resolved from the container; all definitions are singletons built lazily on first request.
 */
package app.di5

import app.di6.SslSocketFactoryProvider
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun networkModule(): Module = module {
    single { SslSocketFactoryProvider.getKeyStore(get()) }

    single { SslSocketFactoryProvider.getTrustManager(get()) }

    // The qualifier must match exactly at the injection site; an unqualified get of a socket
    // factory will not resolve this one.
    single(named("secure")) { SslSocketFactoryProvider.getSslSocketFactory(get()) }

    // Socket factory built on whatever trust managers are registered in the container
    single(named("non secure")) {
        SSLContext.getInstance("SSL").apply {
            // Null key managers means no client certificate is offered, and resolving
            // Array<TrustManager> fails at first use if no definition of that exact type exists.
            init(null, get<Array<TrustManager>>(), SecureRandom())
        }.socketFactory
    }
}
