/*
 * Reads values from the "params" object of a socket message and turns them into typed objects with
 * Gson. Each method takes the named entry as JSON text and hands it to Gson; org.json throws if
 * "params" itself is missing.
 */
package app.socket.client

import app.socket.contract.SocketDataParser
import org.json.JSONObject
import com.google.gson.Gson

class GsonSocketDataParser(
    private val gson: Gson
) : SocketDataParser {
    override fun <T> parse(
        jsonObject: JSONObject,
        paramName: String,
        classOfT: Class<T>
    ): T {
        return gson.fromJson(
            jsonObject.getJSONObject("params").getString(paramName),
            classOfT
        )
    }

    override fun <T> parseAsList(
        jsonObject: JSONObject,
        paramName: String,
        classOfT: Class<T>
    ): List<T> {
        val data = jsonObject.getJSONObject("params").getJSONArray(paramName)
        // Each array element is read as text, so nested objects reach Gson as their JSON string,
        // and the list keeps the array's order and length.
        return List(data.length()) { index -> gson.fromJson(data.optString(index), classOfT) }
    }

    override fun <T> parseOptional(
        jsonObject: JSONObject,
        paramName: String,
        classOfT: Class<T>
    ): T? {
        val json = jsonObject.getJSONObject("params").optString(paramName)
            ?: return null

        return gson.fromJson(json, classOfT)
    }

}
