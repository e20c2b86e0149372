/*
 * Gson response body holding the credit history entries that toTransaction maps.
 */
package app.bnpl

import com.google.gson.annotations.SerializedName

internal data class BNPLTransactionResponseDto(
    @SerializedName("creditHistories")
    val creditItems: List<TransactionDto>
)
