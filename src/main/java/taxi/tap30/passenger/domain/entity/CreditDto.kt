/*
 * Gson-mapped credit payload with only a text balance and a numeric amount.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class CreditDto(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("amount")
    val amount: Long
)
