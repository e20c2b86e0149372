/*
 * Parses a dialog push payload into DialogData. When handled, it posts a regular notification
 * built from the payload's title and content, then sends the same data on ShowDialogRequestBus.
 * handle returns true whatever foreground and callback are.
 */
package app.notification

import android.content.Context
import app.common.IntentUtils.getOpenUrlIntent
import app.common.IntentUtils.getRestartApplicationIntent
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import org.json.JSONObject
import taxi.tap30.api.DialogData
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.passenger.data.NotificationHelper

class ShowDialogAction(
    private val context: Context,
    gson: Gson,
    var showDialogRequestBus: ShowDialogRequestBus,
    data: JSONObject,
    val notificationHandler: NotificationHelper,
) : ActionHandler {

    /**
     * Parsed once at construction, so a payload Gson cannot read fails before handle is ever
     * called.
     */
    private val dialogData: DialogData = gson.fromJson(data.toString(), DialogData::class.java)

    override fun handle(foreground: Boolean, callback: NotificationCompat.Builder?): Boolean {
        // Opens the action link when one is given, otherwise restarts the app
        notificationHandler.showRegularNotification(
            title = dialogData.title,
            message = dialogData.content,
            intent = dialogData.actionLink?.let { getOpenUrlIntent(it) } ?: getRestartApplicationIntent(context),
            callback = callback
        )
        // Sent after the notification is posted, in foreground and background alike.
        showDialogRequestBus.send(dialogData)
        return true
    }
}
