/*
 * Builds the acknowledgement JSON body holding a message id under "id".
 */
package app.socket.client

import org.json.JSONObject

class SocketAckFactory {
    fun create(messageId: String): JSONObject {
        return JSONObject().also {
            it.put("id", messageId)
        }
    }
}
