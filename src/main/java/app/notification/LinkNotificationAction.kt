/*
 * Turns a link push payload into LinkData and passes it to ImageLoaderService to start a push
 * worker; handle returns true when it starts the worker and false when it does not.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import org.json.JSONObject
import taxi.tap30.api.LinkData
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.service.ImageLoaderService

class LinkNotificationAction(
    val context: Context,
    gson: Gson,
    val data: JSONObject,
    val notificationHandler: NotificationHelper
) : ActionHandler {

    /**
     * Parsed once in the constructor by re-serialising the JSONObject to text for Gson, so an
     * unreadable payload fails when the action is built, not in handle.
     */
    private val linkData: LinkData = gson.fromJson(data.toString(), LinkData::class.java)

    override fun handle(foreground: Boolean, callback: NotificationCompat.Builder?): Boolean {
        // In the background with a callback present, the push is left unhandled
        if (foreground || callback == null) {
            ImageLoaderService.startPushWorkerService(
                context = context,
                pushData = linkData
            )
            return true
        } else {
            return false
        }
    }
}
