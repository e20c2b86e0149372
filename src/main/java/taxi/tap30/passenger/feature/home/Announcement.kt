/*
 * Gson model that groups four optional announcement parts, each read from its own JSON key; any
 * part missing from the JSON stays null.
 */
package taxi.tap30.passenger.feature.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.datastore.LoyaltyClubBanner

@Keep
data class Announcement(
    @SerializedName("homePage")
    val homePageItems: HomePageItem?,
    @SerializedName("fullPage")
    val fullPageAnnouncement: FullPageAnnouncement?,
    @SerializedName("brateNor")
    val brateNorAds: BrateNorAds?,
    @SerializedName("loyaltyClubBanner")
    val loyaltyClubBanner: LoyaltyClubBanner?
)
