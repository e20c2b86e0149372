/*
 * Gson-mapped reminder with a nullable id; the JSON key always_remind fills alwaysRemind, and
 * @Keep keeps the class through code shrinking.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShareRideReminder(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("always_remind")
    val alwaysRemind: Boolean
)
