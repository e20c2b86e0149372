/*
 * Holds string fields describing the agent, app, device, OS and network, where only googleAdId may
 * be null; @Keep protects the class from shrinking.
 */
package taxi.tapsi.socket.core

import androidx.annotation.Keep

@Keep
data class SocketAgent(
    val agentVersion: String,
    val appName: String,
    val platForm: String,
    val appVersion: String,
    val buildString: String,
    val osVersion: String,
    val locale: String,
    val deviceModel: String,

    val vendorId: String,
    val packageName: String,
    val rooted: String,
    val networkType: String,
    val telephonyType: String,
    val googleAdId: String?
)
