/*
 * Gson-mapped passenger referral texts plus a notification flag; every field is non-null in
 * Kotlin.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferralDataDto (
    @SerializedName("passengerReferralTitle")
    val passengerReferralTitle:String,
    @SerializedName("passengerReferralMessage")
    val passengerReferralMessage:String,
    @SerializedName("passengerReferralImageText")
    val passengerReferralImageText:String,
    @SerializedName("passengerShareReferralMessage")
    val passengerShareReferralMessage:String,
    @SerializedName("passengerReferralShowInNotification")
    val passengerReferralShowInNotification:Boolean,
)
