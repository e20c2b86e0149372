/*
 * Gson-mapped announcement tag with a required type string and clickable flag, plus optional
 * title, icon URL, colour theme and image.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nullable fields come back null when their keys are missing from the JSON.
 */
@Keep
data class AnnouncementTag(
    @SerializedName("type")
    val type: String,
    @SerializedName("clickable")
    val clickable: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("theme")
    val theme: AnnouncementTheme?,
    @SerializedName("image")
    val image: String?
)
