package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a category of items in the store
 * items can be expanded or collapsed
 */
@Keep
data class StoreCategory(
    @SerializedName("title") val title: String,
    @SerializedName("collapsed") val collapsed: Boolean,
    @SerializedName("items") val items: List<LoyaltyItemDetail>
) : StoreItem(), Serializable
