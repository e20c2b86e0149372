/*
 * Holds a user's profile as Gson maps it from JSON keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any subset can be set, and profilePictureUrl is
 * bound to the JSON key pictureUrl.
 */
data class ProfileDto(
  @SerializedName("firstName")
  val firstName: String? = null,
  @SerializedName("lastName")
  val lastName: String? = null,
  @SerializedName("email")
  val email: String? = null,
  @SerializedName("emailVerified")
  val emailVerified: Boolean? = null,
  @SerializedName("phoneNumber")
  val phoneNumber: String? = null,
  @SerializedName("hearingImpaired")
  val hearingImpaired: Boolean? = null,
  @SerializedName("inWheelchair")
  val inWheelchair: Boolean? = null,
  @SerializedName("pictureUrl")
  val profilePictureUrl: String? = null,
)
