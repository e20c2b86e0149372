/*
 * Gson maps the two reminder-type strings to the constants of the same name.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public enum ReminderTypeDto {
    @SerializedName("DUE_DATE_REMINDER")
    DUE_DATE_REMINDER,
    @SerializedName("PENALTY_REMINDER")
    PENALTY_REMINDER
}
