package ride.service

import android.content.Context
import app.datamodel.PriceShares
import app.util3.toLocaleDigits
import taxi.tap30.passenger.datastore.PriceShare

/**
 * The price lines of a service card: what the passenger pays and, when there is a discount, the
 * price before it (empty without one). A service priced between two bounds shows "min - max".
 */
object ServicePriceFormatter {

    fun setPrices(
        minPrice: PriceShare?,
        maxPrice: PriceShare?,
        type: String,
        passengerShare: Long,
        discount: Long,
        currency: String,
        context: Context
    ): PriceShares {
        val isRange = minPrice != null && maxPrice != null
        val passengerPrice = if (isRange) {
            format(minPrice!!.passengerShare, maxPrice!!.passengerShare, currency)
        } else {
            format(passengerShare, currency)
        }
        val totalPrice = when {
            discount == 0L -> ""
            isRange -> format(
                minPrice!!.passengerShare + minPrice.discount,
                maxPrice!!.passengerShare + maxPrice.discount,
                currency
            )
            else -> format(passengerShare + discount, currency)
        }
        return PriceShares(passengerPrice, totalPrice)
    }

    private fun format(price: Long, currency: String) = "${price.toLocaleDigits(true)} $currency"

    private fun format(min: Long, max: Long, currency: String) =
        "${min.toLocaleDigits(true)} - ${max.toLocaleDigits(true)} $currency"
}
