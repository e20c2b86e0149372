/*
 * OkHttp interceptor that adds an X-Agent header to each request passing through it, with a value
 * built by ClientInfoBuilder from the context, device info service and session store, and then
 * passes the request down the chain.
 */
package app.useragent

import android.content.Context

import app.remote.DeviceInfoService

import analytics5.SessionStore

import okhttp3.Interceptor
import okhttp3.Response

class AgentHeaderInterceptor(
    val context: Context,
    val deviceInfoRepository: DeviceInfoService,
    private val metrixDataStore: SessionStore
) : Interceptor {


    /**
     * The header value is rebuilt on every call, so values such as background state reflect the
     * moment of the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader(
                "X-Agent",
                ClientInfoBuilder.createFrom(
                    context = context,
                    deviceInfoRepository = deviceInfoRepository,
                    metrixDataStore = metrixDataStore
                )
            )
            .build()
        return chain.proceed(request)
    }

}
