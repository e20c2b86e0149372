/*
 * Referral title, message, image text and share text, plus a flag for showing the referral in a
 * notification.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName equals its property name, so Kotlin renames keep the same JSON keys.
 */
data class ReferralData(
    @SerializedName("passengerReferralTitle")
    val passengerReferralTitle: String,
    @SerializedName("passengerReferralMessage")
    val passengerReferralMessage: String,
    @SerializedName("passengerReferralImageText")
    val passengerReferralImageText: String,
    @SerializedName("passengerShareReferralMessage")
    val passengerShareReferralMessage: String,
    @SerializedName("passengerReferralShowInNotification")
    val passengerReferralShowInNotification: Boolean
)
