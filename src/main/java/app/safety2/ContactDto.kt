package app.safety2

import com.google.gson.annotations.SerializedName

// DTO (Data Transfer Object) models
data class ContactDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?
)
