/*
 * Holds one loyalty store item as Gson reads it from JSON; code and instruction are nullable, so
 * items without them still parse.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyItemDetail(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: StoreItemDescription,
    @SerializedName("icon") val icon: String,
    @SerializedName("background") val background: StoreItemBackground,
    @SerializedName("price") val price: Int,
    @SerializedName("remainingCount") val remainingCount: Int,
    @SerializedName("code") val code: String?,
    @SerializedName("special") val isSpecial: Boolean,
    @SerializedName("instruction") val instruction: Instruction?
        ) : StoreItem(), Serializable
