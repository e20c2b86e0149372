/*
 * Wraps a SocketConnection in a flow of incoming messages for each event type, and passes outgoing
 * sends straight through. Incoming events are filtered by type and by an expiration field in their
 * payload, then reduced to their JSON data.
 */
package app.socket.client

import org.json.JSONObject
import app.socket.contract.SocketConnection
import app.socket.contract.SocketMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.socket.core.SocketEvent
import taxi.tapsi.socket.core.SocketEventData
import taxi.tapsi.socket.core.SocketUpwardEvent

class CoroutineSocketMessaging(
  private val socketConnection: SocketConnection,
) : SocketMessaging {
  override fun getChannelEvents(event: SocketEvent): Flow<JSONObject> {
    return socketConnection.events()
      .filter { it.event == event }
      .filter(::isNotExpired)
      .map { it.data }
      .distinctUntilChanged()
  }

  override fun send(
    event: SocketUpwardEvent,
    payloadString: String,
  ): Boolean {
    return socketConnection.send(event, payloadString)
  }

  // A missing or non-positive expiration means the event never expires.
  fun isNotExpired(data: SocketEventData): Boolean {
    // optLong returns 0 when the key is absent, and takeIf turns that 0 into null.
    val expirationEpoch = data.data.optLong("expiration").takeIf { it > 0L }
    // An expiration equal to the current value is still live: with expiration 100, the event
    // passes when now is 100 and is dropped when now is 101.
    return expirationEpoch == null || expirationEpoch >= TimeEpoch.now().value
  }
}
