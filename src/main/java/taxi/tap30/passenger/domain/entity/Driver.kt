package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Information about the passenger's driver
 */
data class Driver(
    @field:SerializedName("profile")
    val profile: Profile,

    @field:SerializedName("location")
    val location: CarLocationDto?,

    @field:SerializedName("vehicle")
    val vehicle: Vehicle
) : Serializable {

    /**
     * Entity contains information about the driver's profile
     */
    data class Profile(
        /**
         * Driver's First name
         */
        @field:SerializedName("firstName")
        val firstName: String,
        /**
         * Driver's Last name
         */
        @field:SerializedName("lastName")
        val lastName: String,

        /**
         * Url of driver's picture
         */
        @field:SerializedName("pictureUrl")
        val pictureUrlDto: String?,

        @field:SerializedName("phoneNumber")
        val phoneNumber: String,

        @field:SerializedName("hearingImpaired")
        val hearingImpaired: Boolean
    ) : Serializable {
        /**
         * Never null for callers: a missing or null "pictureUrl" in the payload yields an empty
         * string, so image loaders get "" rather than null and must treat it as no picture.
         * Computed on each read from pictureUrlDto; it has no backing field, so it is not
         * serialized or compared by the generated equals, and JSON keeps only the nullable value.
         */
        val pictureUrl: String
            get() = pictureUrlDto ?: ""
    }

    /**
     * Entity contains information about the driver's vehicle
     */
    data class Vehicle(

        @field:SerializedName("color")
        val color: String?,

        @field:SerializedName("model")
        val model: String?,

        /**
         * Object contains information about the car's plate number
         */
        @field:SerializedName("plateNumber")
        val plateNumber: DriverPlateNumber

    ) : Serializable
}
