/*
 * Gson-mapped body that pairs a required profile with a referrer, which is nullable and so may be
 * null or absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CompleteRegistrationRequestDto(
    /**
     * User information
     */
    @SerializedName("profile")
    val profile: ProfileDto,

    /**
     * Registration referral information.
     */
    @SerializedName("referrer")
    val referrer: ReferrerDto?

)
