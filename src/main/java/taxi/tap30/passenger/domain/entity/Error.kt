package taxi.tap30.passenger.domain.entity

/**
 * It holds error code, error message and throwable
 */
data class Error(val code: String, val message: String?, val throwable: Throwable)
