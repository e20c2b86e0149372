/*
 * Gson-mapped contract record with a due date, provider, threshold, recharge details, balance and
 * debt, plus an optional penalty.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * penalty is the only nullable field, so an absent penalty key leaves it null.
 */
data class ContractDto(
    @SerializedName("dueDate")
    val dueDate: TimeEpoch,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("threshold")
    val threshold: Long,
    @SerializedName("recharge")
    val recharge: RechargeDto,
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("debt")
    val debt: Long,
    @SerializedName("penalty")
    val penalty: BnplPenaltyDto?
)
