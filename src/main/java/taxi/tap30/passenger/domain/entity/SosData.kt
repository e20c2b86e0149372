package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/** The SOS settings that the init call hands out: whether the button shows and whom it alerts. */
data class SosData(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("smsText") val smsText: String,
    @SerializedName("dialogText") val dialogText: String,
    @SerializedName("numbers") val numbers: List<String>,
    @SerializedName("timeout") val timeout: Long
)
