/*
 * Maps a JSON body whose transactions array becomes a list of Transaction.
 */
package api.models

import com.google.gson.annotations.SerializedName

data class TransactionsResponse(
    @SerializedName("transactions")
    val transactions: List<Transaction>
)
