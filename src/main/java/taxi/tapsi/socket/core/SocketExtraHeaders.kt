/*
 * Builds extra connection headers: x-version "2" and the event-to-version map as Base64-encoded
 * JSON from Gson.
 */
package taxi.tapsi.socket.core

import android.util.Base64
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
class SocketExtraHeaders {
    fun getExtraHeadersMap(gson: Gson): Map<String, List<String>> = mapOf(
        "x-version" to listOf("2"),
        "Subscribed-Channels" to encodeChannelsToBase64(gson)
    )

    private fun encodeChannelsToBase64(gson: Gson): List<String> {
        // Base64.DEFAULT wraps long output and adds a trailing newline, so the encoded text is
        // split into lines and blank ones are dropped.
        return SocketEvent.versionMapping
            .let { Base64.encodeToString(gson.toJson(it).toByteArray(Charsets.UTF_8), Base64.DEFAULT).lines() }
            .filter(String::isNotBlank)
    }
}
