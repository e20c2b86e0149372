/*
 * Carries a full-page announcement's id, title, image, body, optional link and display limit, each
 * read by Gson from the JSON key in its annotation.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FullPageAnnouncement(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link")
    val link: AnnouncementLink?,
    @SerializedName("displayLimit")
    val displayLimit: Int
)
