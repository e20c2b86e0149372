/*
 * Response holding the passenger's referral info, read from the JSON key "passengerAppInfo".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetPassengerReferralInfoResponseDto(
    @SerializedName("passengerAppInfo")
    val passengerReferralInfo: PassengerReferralInfoDto
)
