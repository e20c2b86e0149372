/*
 * Holds a payment's outcome: a success flag and an optional message.
 */
package app.directdebit4

public data class PaymentResult(
    val isSuccess: Boolean,
    val message: String?,
)
