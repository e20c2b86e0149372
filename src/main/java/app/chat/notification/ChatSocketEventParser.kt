/*
 * Turns a socket JSON object into a chat action by looking up its "method" value and deserializing
 * the whole object with Gson.
 */
package app.chat.notification

import com.google.gson.Gson
import org.json.JSONObject
import taxi.tap30.passenger.feature.ride.chat.ChatSocketEventAction

val chatMethodToActions: Map<String, Class<ChatSocketEventAction.NewMessageReceived>> = mapOf(
    "newMessage" to ChatSocketEventAction.NewMessageReceived::class.java
)

fun parseAsAction(gson: Gson, jsonObject: JSONObject): ChatSocketEventAction? {
    // Throws JSONException when "method" is absent. An unknown method returns null.
    val method = jsonObject.getString("method")
    chatMethodToActions.forEach {
        if (method == it.key) {
            return gson.fromJson(jsonObject.toString(), it.value)
        }
    }
    return null
}
