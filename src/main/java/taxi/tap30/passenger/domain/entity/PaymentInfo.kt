/*
 * Amount to pay, with the source defaulting to the app.
 */
package taxi.tap30.passenger.domain.entity

data class PaymentInfo(
    val amount: Int,
    val source: PaymentSource = PaymentSource.APP,
)
