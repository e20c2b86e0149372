/*
 * Holds an error code, a message and a payload of expected and current prices; unlike
 * PriceChangeError it is not throwable.
 */
package taxi.tap30.passenger.domain.entity

data class PriceConflictError(
    val code: String,
    val message: String,
    val payload: PriceConflictErrorPayload
)
