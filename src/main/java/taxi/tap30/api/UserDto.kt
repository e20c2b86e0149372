/*
 * Describes a user by integer id and registration flag, with a referral code and a profile that
 * may each be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("profile")
    val profile: ProfileDto?,
    @SerializedName("registered")
    val registered: Boolean
)
