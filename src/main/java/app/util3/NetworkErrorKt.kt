/*
 * Turns an HTTP error response into a typed NetworkError. The "data" object of the error body text
 * is parsed into a NetworkErrorDto, and its code picks a specific subtype. Force-update and terms
 * payloads are decoded again by Gson.
 */
package app.util3

import com.google.gson.Gson
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import taxi.tap30.api.NetworkError
import taxi.tap30.api.NetworkErrorDto
import taxi.tap30.api.NetworkErrorType
import taxi.tap30.api.TacInfoResponse
import taxi.tap30.passenger.domain.entity.ForceUpdateInfo

fun HttpException.consumeAsError(closure: (ResponseBody, NetworkError) -> Unit): HttpException {
    val errorBody = response()?.errorBody()
    // A response body can be read only once, so the text is kept here and reused both for parsing
    // and for the rebuilt exception.
    val errorString = errorBody?.string()
    // convert error to appropriate Entity and call closure
    if (errorBody != null && errorString != null) convertToNetworkError(errorString)?.let {
        closure(errorBody, it)
    }

    // A new exception is returned, wrapping a new body made from the text that was read; the
    // original is not rethrown.
    return HttpException(Response.error<Any>(code(), (errorString ?: "").toResponseBody(errorBody?.contentType())))
}

/**
 * Expects text like {"data":{"code":...,"message":...}}. Malformed JSON or a missing "data" object
 * is caught and returned as UnknownNetworkErrorType, so every path yields a value.
 */
fun convertToNetworkError(errorString: String): NetworkError? {
    return try {
        val gson = Gson()
        val errorDto: NetworkErrorDto = with(gson) {
            val errorJson = JSONObject(errorString).getJSONObject("data").toString()
            fromJson(errorJson, NetworkErrorDto::class.java)
        }
        when (errorDto.code) {
            NetworkErrorType.FORCE_UPDATE.id -> {
                val payLoadDto =
                    gson.fromJson(errorDto.payload, ForceUpdateInfo::class.java)
                NetworkError.ForceType(payLoadDto, errorDto.message)
            }
            NetworkErrorType.PERMISSION_DENIED_FOR_BLOCKED_USER.id -> NetworkError.UserBlockType(
                errorDto.message
            )
            NetworkErrorType.USER_NOT_FOUND.id -> NetworkError.UserNotFoundType(errorDto.message)
            NetworkErrorType.INVALID_TOKEN.id -> NetworkError.InvalidTokenType(errorDto.message)
            NetworkErrorType.UNAUTHENTICATED_USER.id -> NetworkError.UnAuthenticatedType(errorDto.message)
            NetworkErrorType.NEW_VERSION_OF_TAC_SHOULD_BE_AGREED.id -> NetworkError.TacApprove(
                gson.fromJson(errorDto.payload, TacInfoResponse::class.java), errorDto.message
            )
            else -> NetworkError(errorDto.code, errorDto.message)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        NetworkError.UnknownNetworkErrorType(e)
    }
}
