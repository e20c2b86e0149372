/*
 * Gson-mapped credit payload, with each field read from the JSON key of the same name.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Balance arrives as text while amount is a Long, and suggestedCharges lists integer amounts.
 */
data class CreditData(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("creditExchangeRate")
    val creditExchangeRate: Float,
    @SerializedName("suggestedCharges")
    val suggestedCharges: List<Int>
)
