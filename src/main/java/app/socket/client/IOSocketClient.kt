/*
 * Wraps a Socket.IO socket to give callers a connect/disconnect switch, raw emit, and a flow of
 * payloads tagged by SocketEvent. connect sets a request flag, and connectSocket then rebuilds the
 * session. It closes the old one, starts a child Job under an IO-dispatcher scope, connects, and
 * registers one listener per SocketEvent plus connect, error and disconnect handlers and a ping
 * watchdog. Payloads go to messageFlow and are acknowledged by id. Silence, "v1/error" or a server
 * disconnect lead to a reconnect while the flag stays true.
 */
package app.socket.client

import android.util.Log
import dispatcher.CoroutineDispatcherProvider
import io.socket.client.Ack
import io.socket.client.IO
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import taxi.tapsi.socket.core.SocketChannelSetup
import taxi.tapsi.socket.core.SocketEvent
import taxi.tapsi.socket.core.SocketHealthCheckDto

class IOSocketClient(
    url: String,
    ioOptions: IO.Options,
    private val socketIOFactory: SocketIoFactory,
    private val socketAckFactory: SocketAckFactory,
    private val gson: Gson,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : SocketClient {

    private val socket = socketIOFactory.create(
        url,
        ioOptions
    )

    /**
     * While false, connectSocket returns at once, so reconnects already queued after disconnect do
     * nothing.
     */
    private var connectRequested = false
    /**
     * tryEmit never suspends here; if a collector lags more than one value behind, the new pair is
     * dropped.
     */
    private val messageFlow =
        MutableSharedFlow<Pair<SocketEvent, JSONObject>>(extraBufferCapacity = 1)

    /**
     * Owns the coroutines of one session; cancelling it stops that session's watchdog and any
     * pending server-disconnect retry.
     */
    private var socketJob: Job? = null
    private val scope = CoroutineScope(dispatcherProvider.ioDispatcher())

    override fun connect() {
        connectRequested = true
        connectSocket()
    }

    override fun connected(): Boolean {
        return socket.connected()
    }

    override fun disconnect() {
        closeSocket()
        connectRequested = false
    }

    @Synchronized
    private fun connectSocket() {
        if (!connectRequested) return

        // off() and job cancellation in closeSocket keep repeated calls from stacking duplicate
        // handlers or watchdogs.
        closeSocket()

        socketJob = Job()
        val currentScope = CoroutineScope(scope.coroutineContext.plus(socketJob!!))

        socket.connect()
        channelSetups.forEach {
            subscribeChannel(it.channelName)
        }
        subscribeConnect(currentScope)
        subscribeToServerError(currentScope)
        listenToPingTimeout(currentScope)
    }

    override fun emit(eventName: String, json: String) {
        socket.emit(eventName, json)
    }

    @Synchronized
    private fun closeSocket() {
        // Sends Unknown with an empty object so collectors see the session end.
        messageFlow.tryEmit(SocketEvent.Unknown to JSONObject())
        socketJob?.cancel()
        // Removes every listener, which is why connectSocket must register them all again.
        socket.off()
        socket.disconnect()
    }

    private fun getAckId(jsonObject: JSONObject): String? {
        // Null when "id" is missing or JSON null; otherwise optString stringifies it, e.g. 7
        // becomes "7".
        return if (jsonObject.isNull("id")) null else jsonObject.optString("id")
    }

    private val channelSetups = SocketEvent.values().map {
        SocketChannelSetup(
            event = it,
            channelName = it.eventName
        )
    }

    private fun findChannelSetup(channelName: String): SocketChannelSetup {
        // Throws if nothing matches; callers only pass names taken from channelSetups.
        return channelSetups.first {
            it.channelName == channelName
        }
    }

    private val pingFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // Reconnects when no ping arrives within PingTimeoutReconnect.
    private fun listenToPingTimeout(scope: CoroutineScope) {
        scope.launch {
            // A new ping cancels the pending delay, so reconnect fires only after 30 000 ms with
            // no ping or connect.
            pingFlow.transformLatest {
                emitAll(flow {
                    delay(PingTimeoutReconnect)
                    emit(Unit)
                })
            }.collectLatest {
                reconnect()
            }
        }
    }

    private fun reconnect() {
        // Runs on the class scope, so cancelling the session job inside closeSocket does not abort
        // the 5 000 ms wait and rebuild.
        scope.launch {
            closeSocket()
            delay(ReconnectDelay)
            connectSocket()
        }
    }

    private fun sendAck(channelName: String, ackId: String) {
        Log.i("Socket", "sending ack for channel: $channelName $ackId")
        socket.emit("v1/ack", socketAckFactory.create(ackId))
    }

    private fun subscribeChannel(channelName: String) {
        Log.i("Socket", "subscribing to channel: $channelName")
        socket.on(channelName) { messages ->
            Log.i("Socket", "received data from channel: $channelName")
            val channelSetup = findChannelSetup(channelName)

            (messages.firstOrNull() as? JSONObject).also { message ->
                Log.i("Socket", "subscribeChannel: " + message)
                // Only a JSON object under "payload" of the first argument is forwarded and
                // acknowledged.
                message?.optJSONObject("payload").also {
                    println("socket\u00A0data\u00A0body " + it)
                    if (it != null) {
                        messageFlow.tryEmit(channelSetup.event to it)
                        // A payload without an id returns from the listener, skipping the ping
                        // signal and Ack reply below.
                        getAckId(message!!)?.apply {
                            sendAck(
                                channelName,
                                this
                            )
                        } ?: return@on
                    }
                    if (channelSetup.event == SocketEvent.Ping) {
                        pingFlow.tryEmit(Unit)
                    }
                    // The last Ack argument is answered with a health check holding the current
                    // time in milliseconds; runCatching swallows failures.
                    messages.lastOrNull { m -> m is Ack }?.let {
                        runCatching {
                            (it as Ack).call(
                                gson.toJson(
                                    SocketHealthCheckDto(
                                        System.currentTimeMillis()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun subscribeConnect(scope: CoroutineScope) {
        // Also arms the watchdog, so a server that never pings still causes a reconnect after 30
        // s.
        socket.on("connect") { _ ->
            pingFlow.tryEmit(Unit)
        }
    }

    private fun subscribeToServerError(scope: CoroutineScope) {
        socket.on("v1/error") {
            reconnect()
        }

        socket.on("disconnect") { args ->
            if (args.any { it == "io server disconnect" }) {
                scope.launch {
                    delay(2_000L)
                    connectSocket()
                }
            }
        }
    }

    override fun messages(): Flow<Pair<SocketEvent, JSONObject>> {
        return messageFlow
    }

    companion object {
        const val PingTimeoutReconnect = 30_000L
        const val ReconnectDelay = 5_000L
    }
}
