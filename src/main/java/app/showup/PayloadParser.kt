/*
 * Turns a JSON message into the ShowUpDto subtype named by its type field, returning null for any
 * type it does not recognize.
 */
package app.showup

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun getProperType(gson: Gson, jsonObject: JSONObject): ShowUpDto? {
    // The payload is read before the type, so a missing or non-object payload throws JSONException
    // even when the type would be unknown.
    val payload = jsonObject.getJSONObject("payload").toString()
    val type = jsonObject.getString("type")
    return when (type) {

        "LONG_TERM_SHOW_UP_FEEDBACK" -> gson.fromJson(
            payload,
            ShowUpDto.LongTermShowUpDto::class.java
        )

        "SHOW_UP_DELAY" -> gson.fromJson(payload, ShowUpDto.DelayDto::class.java)

        "DRIVER_ARRIVAL_WARNING" -> gson.fromJson(payload, ShowUpDto.ArrivalWarningDto::class.java)

        "SHORT_TERM_SHOW_UP_FEEDBACK" -> gson.fromJson(
            payload,
            ShowUpDto.ShortTermShowUpDto::class.java
        )

        else -> null
    }
}
