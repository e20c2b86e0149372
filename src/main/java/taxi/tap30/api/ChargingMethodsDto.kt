/*
 * Gson-mapped holder for a direct debit contract, which is nullable and so may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ChargingMethodsDto(
    @SerializedName("directDebit")
    val directDebit: DirectDebitContractDto?
)
