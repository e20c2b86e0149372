/*
 * Builds SSL socket factories for network clients. getKeyStore loads a keystore from a raw app
 * resource, getTrustManager turns a keystore into a TrustManagerFactory, and getSslSocketFactory
 * wraps that factory's trust managers in a TLS context, so each one's output feeds the next.
 * nonSecureSSLSocketFactory instead takes its trust managers from the Koin container.
 * serverAddress is a string backed by a preference.
 */
package app.di6

import android.content.Context
import app.api.ApiConfig
import org.koin.java.KoinJavaComponent.inject
import preferences.nonNullStringPref
import taxi.tapsi.passenger.R
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

object SslSocketFactoryProvider {

    /**
     * Backed by a non-null string preference under this key, with ApiConfig.INSTANCE.serverUrl
     * passed as the default value.
     */
    val serverAddress: String by nonNullStringPref(
        "CONFIGURABLE_SECURE_SERVER_ADDRESS",
        ApiConfig.INSTANCE.serverUrl
    )

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun nonSecureSSLSocketFactory(): SSLSocketFactory {
        // Lazily resolved from Koin under the TrustManager class qualifier, so the lookup runs
        // when init first reads it.
        val trustManager: Array<TrustManager> by inject<Array<TrustManager>>(TrustManager::class.java)
        val sslContext = SSLContext.getInstance("SSL")
        // Passing null key managers means the context presents no client certificate.
        sslContext.init(null, trustManager, SecureRandom())
        return sslContext.socketFactory
    }

    fun getSslSocketFactory(trustManagerFactory: TrustManagerFactory): SSLSocketFactory? {
        return try {
            val context = SSLContext.getInstance("TLS")
            context.init(null, trustManagerFactory.trustManagers, SecureRandom())
            context.socketFactory
        } catch (e: Exception) {
            null
        }
    }

    fun getTrustManager(keyStore: KeyStore?): TrustManagerFactory {
        val trustManager = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        // With a null keyStore, the JSSE factory falls back to the platform's default trust store.
        trustManager.init(keyStore)
        return trustManager
    }

    fun getKeyStore(context: Context): KeyStore {
        val caInput = context.resources.openRawResource(R.raw.selfsign_final)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // use closes the resource stream even when load throws, for example on a wrong password or
        // unreadable data.
        caInput.use { keyStore.load(it, "KEYSTORE_PASSWORD".toCharArray()) }

        return keyStore
    }
}
