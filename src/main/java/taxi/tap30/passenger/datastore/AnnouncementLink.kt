/*
 * Gson-mapped announcement link that pairs a language-tagged title with a URL; the JSON key "link"
 * fills url.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementLink(
    @SerializedName("title")
    val title: AnnouncementLinkTitle,
    @SerializedName("link")
    val url: String
)
