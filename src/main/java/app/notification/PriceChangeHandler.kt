/*
 * Shows a price-drop notification and schedules its removal. handle first compares expirationTime
 * with TimeEpoch.now(). If that time has not passed, handle gives NotificationHelper the price
 * data with a route intent. It then arms a wake-up alarm that broadcasts to
 * DismissNotificationBroadcast at expirationTime.
 */
package app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import taxi.tap30.api.PriceChangeData
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.notification.DismissNotificationBroadcast

class PriceChangeHandler(
    private val context: Context,
    private val priceChangeData: PriceChangeData,
    private val notificationHandler: NotificationHelper
) : ActionHandler {
    override fun handle(showImmediately: Boolean, callback: NotificationCompat.Builder?): Boolean {
        if (isExpired().not()) {
            notificationHandler.showPriceChangeNotification(
                priceChangeData = priceChangeData,
                intent = buildRouteIntent()
            )
            scheduleDismissAlarm()
        }
        // Reports the message as handled even when the price change has expired and nothing is
        // shown.
        return true
    }

    private fun buildRouteIntent(): Intent {
        return Intent(context, MainActivity::class.java).apply {
            action =
                Intent.ACTION_VIEW
            val saddr =
                "?saddr=" + priceChangeData.origin.latitude + "," + priceChangeData.origin.longitude
            var daddr = ""
            // Each destination adds its own daddr pair in list order; for example, two stops give
            // ?saddr=1.0,2.0&daddr=3.0,4.0&daddr=5.0,6.0, and an empty list adds none.
            priceChangeData.destinations.forEach { destination ->
                daddr += "&daddr=" + destination.latitude + "," + destination.longitude
            }
            data =
                Uri.parse("rideapp://ride/" + saddr + daddr + "&service=" + priceChangeData.serviceType)
        }
    }

    private fun scheduleDismissAlarm() {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val cancelIntent =
            Intent(context, DismissNotificationBroadcast::class.java).apply {
                putExtra("notificationIdKey", 12089)
            }
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later price
        // drop replaces the pending alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(context, 100, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            priceChangeData.expirationTime,
            pendingIntent)
    }

    private fun isExpired() =
        TimeEpoch.now() >= TimeEpoch(priceChangeData.expirationTime)

}
