/*
 * Describes a driver as JSON through Gson, with car text, phone, hearing flag and a nested
 * PlateNumberDto, reusing the domain types CarLocationDto and Driver.Vehicle.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.Driver

/**
 * Location and vehicle are the only nullable properties, and location's null default applies when
 * the object is built in Kotlin.
 */
data class DriverInfoDto(

    @SerializedName("id")
    val id: Int,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("fullCarInfo")
    val fullCarInfo: String,
    @SerializedName("plateNumber")
    val plateNumber: PlateNumberDto,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("location")
    val location: CarLocationDto? = null,
    @SerializedName("hearingImpaired")
    val hearingImpaired: Boolean,
    @SerializedName("vehicle")
    val vehicle: Driver.Vehicle?

)
