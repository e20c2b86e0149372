/*
 * Gson-mapped login credential made of a phone number and a role.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import app.model.PhoneNumber

/**
 * When built from Kotlin code without a role, role defaults to RoleDto.PASSENGER.
 */
data class CredentialDto(
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber,
    @SerializedName("role") val role: RoleDto = RoleDto.PASSENGER
)
