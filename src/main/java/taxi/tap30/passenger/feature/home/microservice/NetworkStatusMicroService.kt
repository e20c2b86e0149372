/*
 * Reports the device's connectivity as ConnectionState values, either as a one-off check or as a
 * stream of changes. getStatusFlow chooses by API level between a default-network callback flow
 * and a connectivity broadcast receiver flow. Each is a cold callbackFlow: it registers its
 * listener when collected and unregisters it in awaitClose when the collector cancels.
 * getCurrentStatus builds its answer from isNetworkConnected. All paths share the one connectivity
 * manager, and the background handler serves only the receiver flow.
 */
package taxi.tap30.passenger.feature.home.microservice

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import taxi.tap30.passenger.feature.home.ConnectionState

class NetworkStatusMicroService(private val context: Context) {

    /**
     * The handler thread is created and started only on first use of the handler, which happens
     * only when the pre-24 receiver flow is collected.
     */
    private val handlerLazy = lazy {
        HandlerThread("Network Handler Thread").apply { start() }.looper.run { Handler(this) }
    }

    private val handler by handlerLazy

    /**
     * Fetched once when the object is built and shared by both flows and the synchronous check.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    private val connectivityFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    @SuppressLint("MissingPermission")
    fun getConnectivityReceiverResponseFlow() =
        callbackFlow<ConnectionState> {

            // onReceive runs on the handler thread because that handler is passed at registration.
            // So when the channel buffer is full, trySendBlocking waits there instead of on the
            // main thread.
            val networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(p0: Context, intent: Intent) {
                    // The comparison result is not used; every received broadcast is handled the same way.
                    intent.action == ConnectivityManager.CONNECTIVITY_ACTION
                    if (connectivityManager.activeNetworkInfo != null) {
                        Log.d(
                            this@NetworkStatusMicroService.javaClass.name,
                            "The connectivity status of device changed to connect from network receiver."
                        )
                        trySendBlocking(ConnectionState.CONNECTED)
                    } else {
                        Log.d(
                            this@NetworkStatusMicroService.javaClass.name,
                            "The connectivity status of device changed to disconnect from network receiver."
                        )
                        trySendBlocking(ConnectionState.DISCONNECT)
                    }
                }
            }

            // The application context is used both here and in the matching unregister call, so
            // the pair stays consistent. CONNECTIVITY_ACTION is a sticky broadcast, so registering
            // delivers the current state at once.
            context.applicationContext.registerReceiver(
                networkReceiver,
                connectivityFilter,
                null,
                handler
            )

            // Suspends until the collector cancels or the channel closes. callbackFlow requires
            // this call, and skipping it would leave the receiver registered forever.
            awaitClose {
                Log.d(
                    this@NetworkStatusMicroService.javaClass.name,
                    "The network receiver has been unregistered."
                )
                context.applicationContext.unregisterReceiver(networkReceiver)
            }
        }


    @SuppressLint("MissingPermission", "NewApi")
    fun getNetworkCallbackResponseFlow() =
        callbackFlow<ConnectionState> {

            // Each callback emits without comparing against the previous value, so collectors may
            // see the same state twice in a row.
            val networkCallback = object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    trySendBlocking(ConnectionState.CONNECTED)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    trySendBlocking(ConnectionState.DISCONNECT)
                }
            }


            // If a default network already exists, registration calls onAvailable right away,
            // which gives collectors an initial CONNECTED. When offline, nothing is emitted until
            // a change occurs.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }


    @SuppressLint("MissingPermission")
    fun isNetworkConnected(): Boolean {
        // On API 23 and above, the result is true only when there is an active network whose
        // capabilities list cellular or Wi-Fi transport. Null capabilities yield false, as does an
        // active network that reports only an ethernet transport. Below API 23 it falls back to
        // the active NetworkInfo's isConnected, treating null as false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            activeNetwork != null
                    &&
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                        ?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            )
                        }
                        ?: false
        } else connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * API 24 is the split point, since the default-network callback is available only from there.
     */
    fun getStatusFlow(): Flow<ConnectionState> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getNetworkCallbackResponseFlow()
        else getConnectivityReceiverResponseFlow()

    /**
     * A single snapshot taken at call time, unlike getStatusFlow, which follows later changes.
     */
    fun getCurrentStatus(): ConnectionState =
        if (isNetworkConnected()) ConnectionState.CONNECTED
        else ConnectionState.DISCONNECT
}
