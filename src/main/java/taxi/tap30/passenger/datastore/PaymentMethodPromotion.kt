/*
 * Carries the image URL, text, title and theme of a payment-method promotion.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class PaymentMethodPromotion(
    val imageUrl: String,
    val text: String,
    val title: String,
    val theme: String
)
