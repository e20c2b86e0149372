/*
 * Parses a show-up-time-reduction payload. On handle it cancels the notification with id 12099 and
 * forwards the title and text to the update listener, always returning true.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import org.json.JSONObject
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.data.NotificationHelper

class ShowUpTimeReductionAction(
    context: Context,
    gson: Gson,
    data: JSONObject,
    val notificationHandler: NotificationHelper,
    private val rideNotificationUpdate: UpdateListener<ShowUpTimeReductionDto>
) : ActionHandler {

    private val showUpTimeReduction: ShowUpTimeReductionDto =
        gson.fromJson(data.toString(), ShowUpTimeReductionDto::class.java)

    override fun handle(foreground: Boolean, callback: NotificationCompat.Builder?): Boolean {
        // Cancelled before the update is sent; foreground and callback are not used by this
        // handler.
        notificationHandler.cancel(12099)
        showUpTimeReduction.let {
            // A new DTO built from only title and text is passed on, not the parsed object itself.
            rideNotificationUpdate.newUpdate(ShowUpTimeReductionDto(it.title, it.text))
            return true
        }
    }
}
