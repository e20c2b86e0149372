/*
 * Turns a throwable into a domain Error or null. An HttpException whose error body parses yields
 * the server's code and message; HTTP, malformed-JSON, null-pointer and JSON-parse failures
 * otherwise get code "-1" with their message; anything else yields null.
 */
package app.util

import android.util.MalformedJsonException
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParseException
import retrofit2.HttpException
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.domain.entity.Error

fun Throwable.error(formatError: (String) -> String = { it }): Error? {
    var error: Error? = null

    if (this is HttpException) {
        // The server's error body wins over the exception message when it can be parsed
        val httpError = runCatching {
            // Any failure reading or parsing the body, including a null data field, falls through
            // to the message fallback below.
            response()?.errorBody()?.let {
                val errorDto = GsonHolder.GSON.fromJson<ApiResponse<ErrorDto>>(
                    it.string(),
                    object : TypeToken<ApiResponse<ErrorDto>>() {}.type
                )

                Error(errorDto.data.code, errorDto.data.message ?: "", this)
            }
        }.getOrNull()
        if (httpError != null)
            return httpError
    }

    if (this is HttpException || this is MalformedJsonException || this is NullPointerException || this is JsonParseException) {
        // Messages are cut to 200 characters, and an empty or missing one leaves the result null,
        // so formatError never sees empty text.
        val err = localizedMessage?.take(200)
        if (!err.isNullOrEmpty())
            error = Error("-1", formatError(err), this)
    }


    return error

}
