/*
 * Adds language and auth-token headers to each outgoing request, then inspects the response for a
 * lost session. Any 401, or a 403 whose body carries one of the listed auth error codes, reports
 * an analytics event and marks the user SignedOut in the status store. In every case the response
 * itself is returned unchanged to the caller.
 */
package app.user2

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import analytics.AnalyticsExceptionEvent
import analytics.report
import java.util.Locale
import app.user.UserStatusStore
import okhttp3.Interceptor
import okhttp3.Response
import app.util3.LocalePreferences.localePref
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.AuthenticationErrorDTO
import taxi.tap30.core.usecase.Interceptor as AppInterceptor
import taxi.tap30.core.usecase.UserStatus
import app.account.AccountManager2

class AuthInterceptor(
    private val accountManager: AccountManager2,
    private val gson: Gson,
    private val userDataStore: UserStatusStore,
    context: Context
) : AppInterceptor {

    private val authTokenHeaderName = "x-authorization"
    private val languageHeaderName = "Accept-Language"
    private val localePreference = localePref()
    private val locale: String by localePreference

    companion object {
        /**
         * Only these codes turn a 403 into a sign-out; any other 403 passes through untouched.
         */
        private val authErrorCodes = arrayOf(
            "INVALID_TOKEN",
            "EXPIRED_TOKEN",
            "UNAUTHENTICATED_USER",
            "USER_NOT_FOUND"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
        // Locale is uppercased with the default locale, e.g. "fa" becomes "FA".
        requestBuilder.addHeader(languageHeaderName, locale.uppercase(Locale.getDefault()))

        // The token header is added only when the account manager returns a token; otherwise the
        // request goes out without it.
        accountManager.getAuthToken()?.let { token ->
            requestBuilder.addHeader(authTokenHeaderName, token)
        }

        request = requestBuilder.build()
        val response = chain.proceed(request)
        // peekBody copies the body, so parsing here leaves the response readable downstream; a
        // parse failure or non-matching JSON just leaves dto null.
        val body = response.peekBody(Long.MAX_VALUE)
        val type = object : TypeToken<ApiResponse<AuthenticationErrorDTO>>() {}.type
        val dto = runCatching {
            val apiDto = gson.fromJson<ApiResponse<AuthenticationErrorDTO>?>(body.string(), type)
            apiDto?.data
        }.getOrNull()

        when (response.code) {
            401 -> handleUnauthorized(response)

            403 -> {
                if (dto?.code != null && dto.code in authErrorCodes) {
                    handleUnauthorized(response)
                }
            }

            else -> Unit
        }
        return response
    }

    private fun handleUnauthorized(response: Response) {
        report(AnalyticsExceptionEvent(Throwable("User logged Out. because of this Request ur: ${response.request.url}, also the response code is: ${response.code}")))
        runCatching {
            userDataStore.updateUserStatus(UserStatus.SignedOut)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
