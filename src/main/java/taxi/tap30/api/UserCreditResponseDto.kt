/*
 * Groups a credit, its currency data, suggested charge amounts as Ints and a default charge amount
 * as a Long, with the currency data read from the key "currency".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.CreditDto

data class UserCreditResponseDto(
    @SerializedName("credit")
    val credit: CreditDto,
    @SerializedName("currency")
    val currencyData: CreditCurrencyDto,
    @SerializedName("suggestedCharges")
    val suggestedCharges: List<Int>,
    @SerializedName("defaultChargeAmount")
    val defaultChargeAmount: Long
)
