/*
 * Pairs one currency with each service category's config, keyed by the category's JSON property
 * name.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorvaVexServicesConfig(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("serviceCategories")
    val serviceCategories: Map<String, TorvaVexServiceConfig>
)
