/*
 * Turns a failed HTTP call into a ServerError by parsing its error body as an API response
 * envelope; every other outcome yields null.
 */
package app.common

import com.google.gson.Gson
import retrofit2.HttpException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto

class ApiErrorParser(private val gson: Gson) {
    fun execute(error: Throwable): ServerError? {
        if (error is HttpException) {
            // Reading the body consumes it; a missing body means null.
            val body = error.response()?.errorBody()?.string() ?: return null
            val err = try {
                gson.fromJson<ApiResponse<ErrorDto>>(body, ApiErrorTypeToken().type)
            } catch (ex: Throwable) {
                null
            }?.data
            if (err != null) {
                return ServerError(err.code, err.message, err.payload)
            }
        }
        return null
    }
}
