/*
 * Asks the ConnectivityManager for the active network's capabilities and maps its transports to an
 * InternetStatus. Nothing is cached, so each call reports the connection as it is at that moment.
 */
package storage

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import taxi.tap30.passenger.domain.entity.InternetStatus

/**
 * Reads the device's connection as it is now: Wi-Fi, mobile data, both, another transport, or none.
 */
object ConnectivityMonitor {

    @SuppressLint("MissingPermission")
    fun getConnectivityStatus(context: Context): InternetStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or an active network with no capabilities, returns NotConnected
        // before any transport is checked.
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?: return InternetStatus.NotConnected
        val wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val data = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Both transports at once gives Both; a network with neither Wi-Fi nor cellular transport
        // falls through to OTHER.
        return when {
            wifi && data -> InternetStatus.Connected.Both
            wifi -> InternetStatus.Connected.WIFI
            data -> InternetStatus.Connected.Data
            else -> InternetStatus.Connected.OTHER
        }
    }
}
