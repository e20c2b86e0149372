/*
 * Banner parsed by Gson with an image, an id and an optional link.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only link may be null.
 */
@Keep
data class LoyaltyClubBanner(
    @SerializedName("image") val image: String,
    @SerializedName("id") val id: String,
    @SerializedName("link") val link: AnnouncementLink?
)
