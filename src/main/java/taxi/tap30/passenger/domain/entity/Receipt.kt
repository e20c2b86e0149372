/*
 * Immutable receipt value holding a color, description, line items and payment method.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
data class Receipt(
    val color: String,
    val description: String,
    val items: List<Item>,
    val paymentMethod: ReceiptPaymentMethod
) : Serializable
