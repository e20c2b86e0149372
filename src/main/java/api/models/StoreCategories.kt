/*
 * Maps the JSON categories array onto the storeCategories list of StoreCategory; implements
 * Serializable.
 */
package api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.StoreCategory

data class StoreCategories(
        @SerializedName("categories") val storeCategories: List<StoreCategory>
):Serializable
