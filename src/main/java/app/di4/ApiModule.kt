/*
 * Wires the app's HTTP stack into Koin: one Interceptor, an OkHttpClient, a Retrofit and its base
 * URL, each as a singleton. Koin builds them lazily, so asking for Retrofit first builds the
 * client, which in turn resolves the interceptor. The client uses 30-second timeouts, follows
 * redirects, and runs three interceptors in the order added: auth, agent header, then Midera.
 */
package app.di4

import app.api.ApiConfig
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.di6.SslSocketFactoryProvider
import okhttp3.Interceptor
import app.user2.AuthInterceptor
import app.useragent.AgentHeaderInterceptor
import app.midera.MideraInterceptor

fun apiModule() = module {
    // Bound under the Interceptor type so the client below can fetch it with get<Interceptor>();
    // its four constructor arguments are resolved by type from the graph.
    single<Interceptor> {
        AuthInterceptor(get(), get(), get(), get())
    }

    // The base URL is read from ApiConfig only once, when this singleton is first resolved.
    single { Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(get()))
        .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory())
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .baseUrl(ApiConfig.INSTANCE.serverUrl)
        .client(get())
        .build()}

    single {
        val interceptor = get<Interceptor>()
        OkHttpClient.Builder()
            .followRedirects(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

            .let { httpBuilder ->
                val sslSocketFactory = SslSocketFactoryProvider.getSslSocketFactory(get<TrustManagerFactory>())
                // A null factory leaves OkHttp's default TLS setup in place; otherwise the factory
                // is paired with the X509TrustManager from the graph.
                if (sslSocketFactory != null) {
                    httpBuilder.sslSocketFactory(sslSocketFactory, get<X509TrustManager>())
                } else httpBuilder
            }

            .addInterceptor(interceptor)
            .addInterceptor(AgentHeaderInterceptor(get(), get(), get()))
            .addInterceptor(MideraInterceptor())
            .build()
    }

    // Exposes Retrofit's base URL as its own singleton, so resolving it also builds Retrofit and
    // the client.
    single {
        get<Retrofit>().baseUrl()
    }
}
