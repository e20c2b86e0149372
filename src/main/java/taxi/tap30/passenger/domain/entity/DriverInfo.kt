package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Information about the passenger's driver
 */
data class DriverInfo(

    /**
     * Driver's identifier
     */
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("fullName")
    val fullName: String,

    @field:SerializedName("fullCarInfo")
    val fullCarInfo: String,

    /**
     * Object contains information about the car's plate number
     */
    @field:SerializedName("plateNumber")
    val plateNumber: PlateNumber,

    @field:SerializedName("phoneNumber")
    val phoneNumber: String?,

    @field:SerializedName("location")
    val location: CarLocationDto?,

    @field:SerializedName("hearingImpaired")
    val hearingImpaired: Boolean,

    @field:SerializedName("vehicle")
    val vehicle: Driver.Vehicle?
) : Serializable
