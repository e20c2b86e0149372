/*
 * Parses JSON text into a given class with Gson, logging failures and returning null, and
 * serializes any value to JSON.
 */
package app.util3

import android.util.Log
import com.google.gson.Gson

fun <T : Any> String.fromJson(gson: Gson, clazz: Class<T>): T? =
    runCatching {
        gson.fromJson<T>(this, clazz)
    }.onFailure {
        Log.e("JsonString fromJson error", "Error trying to parse this\n$this")
        it.printStackTrace()
    }.getOrNull()


fun <T> T.serializeByGson(gson: Gson): String = with(gson) { toJson(this@serializeByGson) }
