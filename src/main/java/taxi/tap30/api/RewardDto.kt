/*
 * Gson-mapped reward with identity, display text, expiry, used and total counts, status and a
 * deactivable flag.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Status stays a raw string rather than an enum.
 */
data class RewardDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("expiredAt") val expiredAt: Long,
    @SerializedName("used") val used: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("status") val status: String,
    @SerializedName("deactivable") val deactivable: Boolean
)
