/*
 * Carries the surge pricing notice that Gson fills from the JSON keys named in @SerializedName;
 * infoLink and probablePriceChange are nullable, so either may be missing.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurgePricingInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isImportant")
    val isImportant: Boolean,
    @SerializedName("infoLink")
    val infoLink: String?,
    @SerializedName("dismissTitle")
    val dismissTitle: String,
    @SerializedName("probablePriceChange")
    val probablePriceChange: ProbablePriceChangeDto?,
)
