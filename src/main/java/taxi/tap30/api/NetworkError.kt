/*
 * Errors from the API layer, thrown as exceptions that each carry a string code. Each nested
 * subclass pins that code to one fixed value, mostly a NetworkErrorType id, and declares its own
 * message. ForceType and TacApprove also hold a typed payload. Callers can branch either on the
 * subclass or on code.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ForceUpdateInfo

open class NetworkError(
    @SerializedName("code")
    val code: String?,
    @Transient
    override val message: String?
) : Exception(message) {

    data class ForceType(
        @SerializedName("payload")
        val payload: ForceUpdateInfo,
        @SerializedName("message")
        override val message: String?,
    ) : NetworkError(code = NetworkErrorType.FORCE_UPDATE.id, message = message)

    data class UserBlockType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(code = NetworkErrorType.PERMISSION_DENIED_FOR_BLOCKED_USER.id, message = message)

    data class InvalidTokenType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(code = NetworkErrorType.INVALID_TOKEN.id, message = message)

    data class UnAuthenticatedType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(code = NetworkErrorType.UNAUTHENTICATED_USER.id, message = message)

    data class UserNotFoundType(
        @SerializedName("message")
        override val message: String?
    ) : NetworkError(code = NetworkErrorType.USER_NOT_FOUND.id, message = message)

    /**
     * Code and message are fixed literals, and the wrapped throwable is kept only as a property,
     * not passed to Exception as its cause.
     */
    data class UnknownNetworkErrorType(
        val throwable: Throwable
    ) : NetworkError(code = "UNKNOWN_NETWORK_ERROR", message = "UNKNOWN_ERROR")

    data class TacApprove(
        @SerializedName("payload")
        val payload: TacInfoResponse,
        override val message: String?
    ) : NetworkError(code = NetworkErrorType.NEW_VERSION_OF_TAC_SHOULD_BE_AGREED.id, message = message)
}
