/*
 * Payment outcome: either successful, or rejected with an optional title.
 */
package taxi.tap30.passenger.domain.entity

sealed class PaymentStatus {
    object Successful : PaymentStatus()
    data class Rejected(val title: String?) : PaymentStatus()
}
