package app.midera

import kotlinx.coroutines.runBlocking
import midera.internal.MideraEngine
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each request of the client it is added to to Midera: with mocking off it goes on to the
 * network, else a matching rule answers it, at once or as the user picks in [MideraController]'s
 * screen. OkHttp calls interceptors on its own threads, so the wait blocks only that call.
 */
class MideraInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking { MideraEngine.getResponse(chain) }
}
