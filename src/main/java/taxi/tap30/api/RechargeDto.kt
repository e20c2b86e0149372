/*
 * Recharge data: a Long amount plus a reminder and a full-page reminder, either of which may be
 * null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RechargeDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("reminder")
    val reminder: ReminderTypeDto?,
    @SerializedName("fullPageReminder")
    val fullPageReminder: FullPageReminderTypeDto?
)
