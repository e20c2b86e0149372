/*
 * Routes an incoming push payload to the handler for its kind and returns that handler's result.
 * An "action" field equal to the in-ride type takes priority. Otherwise the "type" field selects a
 * price-drop, suggestion, pop-up, in-ride or link handler, each built per message and called with
 * showImmediately true. Unknown types return false. A missing "type" makes JSONObject.get throw,
 * and a non-object "data" in the branches that cast it throws as well.
 */
package app.notification

import android.content.Context
import com.google.gson.Gson
import org.json.JSONObject
import app.queries.ShowUpTimeNotificationsQuery
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.service.PushMessageType

class PushMessageDispatcher(
    private val context: Context,
    private val gson: Gson,
    private var showDialogRequestBus: ShowDialogRequestBus,
    private val notificationHandler: NotificationHelper,
    private val notificationGallaRoDataStore: ShowUpTimeNotificationsQuery
) : EventDispatcher {

    override fun dispatch(data: JSONObject): Boolean {
        // Looked up with opt, which yields null when "action" is missing, so such payloads
        // fall through to the type switch.
        val action = data.opt("action")
        if (action == PushMessageType.IN_RIDE_NOTIFICATION.toString()) {
            // The in-ride "action" form is checked before "type", and its data sits under
            // "gallaRoNotification" instead of "data".
            val gallaRoNotificationData = data["gallaRoNotification"] as JSONObject
            return ShowUpTimeReductionAction(
                context,
                gson,
                gallaRoNotificationData,
                notificationHandler,
                ShowUpTimeUpdater(notificationGallaRoDataStore)
            ).handle(true)
        }

        // The value is compared by equality with each enum's toString, so a non-string type never
        // matches and lands in the else branch.
        return when (data["type"]) {
            PushMessageType.PRICE_DROP.toString() -> {
                // Using toString lets this branch accept "data" either as a nested object or as a
                // JSON string, unlike the casts in the other branches.
                val dalraToData =
                    gson.fromJson(
                        data["data"].toString(),
                        PriceChangeData::class.java
                    )
                PriceChangeHandler(context, dalraToData, notificationHandler).handle(true)
            }
            PushMessageType.RIDE_SUGGESTION.toString() -> {
                DalraToHandler(
                    context = context,
                    text = data.optString("text"),
                    gson = gson,
                    data = data["data"] as JSONObject,
                    notificationHandler = notificationHandler
                ).handle(true)
            }
            PushMessageType.POP_UP.toString() -> ShowDialogAction(context,
                gson,
                showDialogRequestBus,
                data["data"] as JSONObject,
                notificationHandler
            ).handle(true)
            PushMessageType.IN_RIDE_NOTIFICATION.toString() -> ShowUpTimeReductionAction(
                context,
                gson,
                data["data"] as JSONObject,
                notificationHandler,
                ShowUpTimeUpdater(notificationGallaRoDataStore)
            ).handle(true)
            PushMessageType.LINK.toString() -> LinkNotificationAction(
                context,
                gson,
                data["data"] as JSONObject,
                notificationHandler
            ).handle(true)
            else -> return false
        }
    }
}
