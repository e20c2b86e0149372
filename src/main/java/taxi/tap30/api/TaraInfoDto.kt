/*
 * Gson model holding a registration icon URL, link, text and gray logo; every field is nullable,
 * so any may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TaraInfoDto(
    @SerializedName("registrationIconUrl")
    val registrationIconUrl: String?,
    @SerializedName("registrationLink")
    val registrationLink: String?,
    @SerializedName("registrationText")
    val registrationText: String?,
    @SerializedName("grayLogo")
    val grayLogo: String?
)
