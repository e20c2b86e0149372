/*
 * Holds an enable flag plus nullable taraInfo and two reminder lists; fullReminders reads the JSON
 * key fullPageReminders.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class BNPLDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("taraInfo") val taraInfo: TaraInfoDto? = null,
    @SerializedName("reminders") val reminders: List<ReminderDto>? = null,
    @SerializedName("fullPageReminders") val fullReminders: List<FullReminderDto>? = null
)
