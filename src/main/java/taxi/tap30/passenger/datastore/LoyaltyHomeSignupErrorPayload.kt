/*
 * Loyalty home payload wrapped by Loyalty.NotSignedUp, carrying a title, a description and a rules
 * link.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are declared non-null.
 */
@Keep
data class LoyaltyHomeSignupErrorPayload(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("rulesLink") val rulesLink: String
) : LoyaltyHome()
