/*
 * Combines an ssn, an eligibility flag, a user id and a contract that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLContractDto(
    @SerializedName("ssn") val ssn: String,
    @SerializedName("isEligible") val isEligible: Boolean,
    @SerializedName("contract") val contract: ContractDto?,
    @SerializedName("userId") val userId: Int
)
