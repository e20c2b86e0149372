package app.socket.contract

import org.json.JSONObject

/**
 * Reads one param of a socket payload's "params" object as a typed value.
 */
interface SocketDataParser {
    fun <T> parse(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T

    fun <T> parseAsList(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): List<T>

    fun <T> parseOptional(jsonObject: JSONObject, paramName: String, classOfT: Class<T>): T?
}
