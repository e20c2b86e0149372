/*
 * The states a payment method can be in; only Available and InSufficient carry an amount.
 */
package payment3

sealed class PaymentMethodStatus {
    data class Available(val amount: Long) : PaymentMethodStatus()
    object Unknown : PaymentMethodStatus()
    object Loading : PaymentMethodStatus()
    object Unavailable : PaymentMethodStatus()
    object Disabled : PaymentMethodStatus()
    data class InSufficient(val amount: Long) : PaymentMethodStatus()
}
