/*
 * Gson-mapped pairing of a user id with a picture string, both nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ProfilePictureDto(
  @SerializedName("userId")
  val userId: Int?,
  @SerializedName("picture")
  val picture: String?,
)
