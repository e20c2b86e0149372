/*
 * Carries an ad's title, image and body text plus an optional link, each filled by Gson from the
 * JSON key named in its annotation.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrateNorAds(
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link")
    val link: AnnouncementLink?
)
