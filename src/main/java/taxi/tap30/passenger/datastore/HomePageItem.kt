/*
 * Describes a home page entry with an id, a title, a required tag and an optional link, mapped
 * from the JSON keys by Gson.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomePageItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("tag")
    val tag: AnnouncementTag,
    @SerializedName("link")
    val link: AnnouncementLink?
)
