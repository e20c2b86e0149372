/*
 * Turns a suggestion push payload into a notification. The constructor parses the JSON into
 * dalraToData. handle first checks that the current second falls strictly between suggestionTime
 * and expirationTime. If it does, handle passes the data, the text and a deep-link intent to
 * NotificationHelper, then logs a view event. The intent carries the origin and destination
 * coordinates as query parameters, so tapping the notification opens MainActivity with that route.
 */
package app.notification

import analytics.log
import analytics.dalraToViewEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import org.json.JSONObject
import androidx.core.app.NotificationCompat
import java.util.Calendar
import taxi.tap30.api.DalraToData
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.data.NotificationHelper

class DalraToHandler(
    private val context: Context,
    private val text: String,
    gson: Gson,
    data: JSONObject,
    val notificationHandler: NotificationHelper
) : ActionHandler {

    /**
     * Parsed eagerly, so a payload Gson cannot map fails when the handler is created, not later in
     * handle.
     */
    internal val dalraToData = gson.fromJson<DalraToData>(
        data.toString(),
        DalraToData::class.java
    )

    /**
     * Returns false, with nothing shown or logged, when the suggestion is outside its window; the
     * view event is logged only after the notification call.
     */
    override fun handle(showImmediately: Boolean, callback: NotificationCompat.Builder?): Boolean {
        if (isDalraToValid()) {
            showNotification(showImmediately, callback)
            log(dalraToViewEvent)
            return true
        } else
            return false
    }

    private fun isDalraToValid() =
        checkTimeConstraint(dalraToData.suggestionTime, dalraToData.expirationTime)

    internal fun checkTimeConstraint(suggestionTime: Long, expirationTime: Long): Boolean {
        val currentTime = getCurrentTimeInSecond()
        // Both bounds are exclusive: with suggestionTime 100 and expirationTime 200, only current
        // seconds 101 through 199 pass.
        return currentTime <= expirationTime - 1 && suggestionTime + 1 <= currentTime
    }

    private fun showNotification(showImmediately: Boolean, callback: NotificationCompat.Builder?) {
        notificationHandler.showDalraToNotification(
            dalraToData,
            text,
            buildRouteIntent(),
            showImmediately,
            callback
        )
    }

    private fun buildRouteIntent(): Intent {
        return Intent(context, MainActivity::class.java).apply {
            action =
                Intent.ACTION_VIEW
            val saddr = "?saddr=" + dalraToData.origin.place.location.latitude + "," +
                    dalraToData.origin.place.location.longitude
            val daddr = "&daddr=" + dalraToData.destination.place.location.latitude + "," +
                    dalraToData.destination.place.location.longitude
            data =
                Uri.parse("cabapp://ride/" + saddr + daddr)
        }
    }

    @VisibleForTesting
    internal fun getCurrentTimeInSecond(): Long {
        return Calendar.getInstance().timeInMillis / 1000
    }
}
