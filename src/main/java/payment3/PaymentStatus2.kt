package payment3

sealed class PaymentStatus2 {
    /**
     * Available and InSufficient carry an amount; the other states carry none.
     */
    data class Available(val amount: Long) : PaymentStatus2()
    object Unknown : PaymentStatus2()
    object Loading : PaymentStatus2()
    object Unavailable : PaymentStatus2()
    object Disabled : PaymentStatus2()
    data class InSufficient(val amount: Long) : PaymentStatus2()
}
