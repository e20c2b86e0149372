/*
 * Parses the stored error body into a domain Error, replacing a null message with an empty string.
 */
package app.common

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ErrorDto
import taxi.tap30.passenger.domain.entity.Error

class ErrorWrapper(
    var throwable: Throwable,
    var errorBody: String
) {
    fun getError() = try {
        GsonHolder.GSON.fromJson<ApiResponse<ErrorDto>>(errorBody, ErrorWrapperTypeToken().type)
            .let {
                Error(it.data.code, it.data.message ?: "", throwable)
            }
    } catch (ex: Exception) {
        null
    }
}
