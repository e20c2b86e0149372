package app.safety2

import com.google.gson.annotations.SerializedName

// Response models
data class SafetyShareSettingResponse(
    @SerializedName("contacts") val contacts: List<ContactDto>?,
    @SerializedName("options") val options: List<OptionDto>?
)
