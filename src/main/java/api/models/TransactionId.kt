/*
 * Maps the JSON transactionId key to the id property; implements Serializable.
 */
package api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionId(
    @SerializedName("transactionId")
    val id: String
):Serializable
