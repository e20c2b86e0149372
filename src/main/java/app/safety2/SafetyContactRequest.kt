package app.safety2

import com.google.gson.annotations.SerializedName

// Request models
data class SafetyContactRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?
)
