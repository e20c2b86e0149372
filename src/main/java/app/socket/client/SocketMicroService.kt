/*
 * Keeps one Socket.IO client whose lifetime follows a stream of connection statuses: Connect
 * builds the client or reconnects it, and Disconnect tears it down. create() starts the controller
 * and then the receiver group, and onStart launches a single status collector that initJob guards
 * against duplicates. A new client uses a copy of the OkHttp client with its own timeouts and an
 * optional SSL factory, plus a query holding the percent-encoded agent JSON and token, extra
 * headers and an auth map. Messages from the current client are relayed into a conflated broadcast
 * channel, which events() exposes as a Flow, and send() emits only while connected.
 */
package app.socket.client

import android.util.Log
import app.api.ApiConfig
import app.account.AccountManager2
import app.core2.BaseLifecycleController
import dispatcher.CoroutineDispatcherProvider
import app.socket.contract.ConnectionStatusProvider
import app.socket.contract.SocketAgentProvider
import app.socket.contract.SocketConnection
import com.google.gson.Gson
import io.socket.client.IO
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent.inject
import taxi.tapsi.socket.core.SocketAgent
import taxi.tapsi.socket.core.SocketConnectionStatus
import taxi.tapsi.socket.core.SocketEventData
import taxi.tapsi.socket.core.SocketExtraHeaders
import taxi.tapsi.socket.core.SocketUpwardEvent
import taxi.tapsi.socket.core.SocketUrl

class SocketMicroService(
    private val getSocketConnectionStatus: ConnectionStatusProvider,
    private val gson: Gson,
    private val socketUrl: SocketUrl,
    private val socketExtraHeaders: SocketExtraHeaders,
    private val socketAgentProvider: SocketAgentProvider,
    private val accountManager: AccountManager2,
    private val x509TrustManager: X509TrustManager,
    private val defaultSslSocketFactory: SSLSocketFactory?,
    private val alternateSslSocketFactory: SSLSocketFactory?,
    private val okHttpClient: OkHttpClient,
    private val socketClientFactory: SocketClientFactory,
    dispatcherProvider: CoroutineDispatcherProvider,
) : BaseLifecycleController(dispatcherProvider), SocketConnection {

    /**
     * Conflated, so it holds only the latest event: a late subscriber sees just the most recent
     * one, and a slow subscriber may miss events in between.
     */
    private val eventFlow: ConflatedBroadcastChannel<SocketEventData> = ConflatedBroadcastChannel()

    /**
     * Null means there is no client, and connect() builds a new one only in that case.
     */
    private var socket: SocketClient? = null
    private var initJob: Job? = null
    private var listenJob: Job? = null
    /**
     * Resolved lazily through Koin, so the group is first looked up when create() calls start() on
     * it.
     */
    private val socketServiceLazy: Lazy<SocketReceiverGroup> = inject(SocketReceiverGroup::class.java)

    private val socketService get() = socketServiceLazy.value

    override fun onStart() = initialize()

    override fun create() {
        super.create()
        start()
        socketService.start()
    }

    private fun initialize() {
        // A second start would otherwise add another collector and handle every status twice.
        if (initJob != null) return
        Log.i("Socket connection", "Initialized")
        initJob = launch {
            getSocketConnectionStatus.socketStatusStream()
                .collectLatest { connectionStatus ->
                    when (connectionStatus) {
                        SocketConnectionStatus.Disconnect -> disconnect()
                        SocketConnectionStatus.Connect -> connect()
                        else -> {}
                    }
                }

        }
    }

    private fun connect() {
        Log.i("Socket connection", "Connect event received")

        // An existing client is reused, and connect() is called again only when it reports not
        // connected.
        if (socket != null) {
            if (socket?.connected() == false) {
                Log.i("Socket connection", "Connect event received: Socket existed and needs reconnection")
                socket?.connect()
            } else {
                Log.i("Socket connection", "Connect event received: Socket existed and was connected")

            }
            return
        }
        Log.i("Socket connection", "Connect event received: Socket did not exist")
        // Throws a NullPointerException inside the collector coroutine if the account manager has
        // no token.
        val authToken = accountManager.getAuthToken()!!
        // The alternate factory is used for the default server URL, the default one otherwise
        val sslSocketFactory = when {
            isDefaultServerUrl() -> alternateSslSocketFactory
            else -> defaultSslSocketFactory
        }
        val agent = socketAgentProvider.createSocketAgent()
        val query = buildQuery(authToken, agent)
        val socketClient = okHttpClient.newBuilder().apply {
            connectTimeout(SOCKET_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            if (sslSocketFactory != null) {
                sslSocketFactory(sslSocketFactory, x509TrustManager)
            }
        }.build()

        val options = IO.Options().apply {
            reconnection = true
            reconnectionDelay = 1_000
            reconnectionDelayMax = 5_000
            timeout = SOCKET_TIMEOUT_MILLISECOND
            forceNew = true
        }

        // These are process-wide defaults on IO, so they apply to any socket created afterwards,
        // not just this one.
        IO.setDefaultOkHttpWebSocketFactory(socketClient)
        IO.setDefaultOkHttpCallFactory(socketClient)

        options.query = query
        options.extraHeaders = socketExtraHeaders.getExtraHeadersMap(gson)
        // The token travels twice, in the query string and in the handshake auth map under the
        // "token" key.
        options.auth = mutableMapOf(TAG_AUTH to authToken)

        socket = socketClientFactory.createSocket(socketUrl.url, options)
        socket?.connect()
        listenToAllEvents()
    }

    private fun isDefaultServerUrl(): Boolean {
        return socketUrl.url == ApiConfig.INSTANCE.serverUrl
    }

    private fun buildQuery(
        token: String,
        agent: SocketAgent
    ): String {
        val agentString = encodeQueryValue(gson.toJson(agent))
        // The agent JSON and token are percent-encoded in the query, e.g.
        // socketVersion=v2&agent=%7B...%7D&token=abc.
        return "socketVersion=$V2&agent=$agentString&token=${encodeQueryValue(token)}"
    }

    /**
     * URLEncoder writes spaces as '+', and the replace turns them into %20, so "a b" becomes
     * "a%20b".
     */
    private fun encodeQueryValue(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    /**
     * Returns false without emitting when there is no client or it is disconnected. The payload is
     * inserted as raw text, so payloadString {"x":1} yields {"payload": {"x":1}}, and it must
     * already be JSON.
     */
    override fun send(event: SocketUpwardEvent, payloadString: String): Boolean = socket?.takeIf {
        it.connected()
    }?.let { socketClient ->
        val message = """{
            "payload": $payloadString
            }
        """.trimIndent()

        println("Sending socket message for $event:\n$message")

        socketClient.emit(event.eventName, message)
        true
    } ?: false

    override fun onStop() = Unit

    override fun events(): Flow<SocketEventData> {
        // Each call opens its own subscription, and distinctUntilChanged drops an event equal to
        // the one just before it.
        return eventFlow.openSubscription().consumeAsFlow().distinctUntilChanged()
    }

    private fun listenToAllEvents() {
        val currentSocket = socket ?: return
        // Cancelling the previous listener ensures that only messages from the newest client are
        // relayed.
        listenJob?.cancel()
        listenJob = launch {
            currentSocket.messages()
                .collect { (event, data) ->
                    Log.i("Socket Connection for $event:", data.toString())
                    // trySend never suspends on a conflated channel, and its result is not
                    // checked.
                    eventFlow.trySend(SocketEventData(event, data))
                }
        }
    }

    private fun disconnect() {
        Log.i("Socket connection", "Disconnected")
        socket?.disconnect()
        // Clearing the reference makes the next Connect build a fresh client with a freshly read
        // token, rather than reconnecting this one.
        socket = null
    }

    companion object {
        private const val V2 = "v2"
        /**
         * The same 20-second limit is stored twice, in milliseconds for Socket.IO and in seconds
         * for OkHttp.
         */
        private const val SOCKET_TIMEOUT_MILLISECOND = 20000L
        private const val SOCKET_TIMEOUT = 20L
        private const val TAG_AUTH = "token"
    }
}
