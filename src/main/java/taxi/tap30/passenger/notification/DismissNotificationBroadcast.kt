package taxi.tap30.passenger.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.notificationManager

/** Removes the notification whose id the intent carries, when a timed offer runs out. */
class DismissNotificationBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra("notificationIdKey", -1)
        if (notificationId != -1) context.notificationManager.cancel(notificationId)
    }
}
