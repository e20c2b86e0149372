/*
 * Describes a bank by string id, title and icon URL from JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BankDto(
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
)
