/*
 * Gson-mapped referred user: name, phone, three integer counters, a nested description and a
 * status.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a JSON key that is missing can still leave a non-null
 * property null.
 */
data class ReferredUserDto (
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("done")
    val done: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("remainingDays")
    val remainingDays: Int,
    @SerializedName("description")
    val description: ReferredUserDescriptionDto,
    @SerializedName("status")
    val status:ReferredUserStatusDto
)
