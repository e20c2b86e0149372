// Stand-in for the Metrix analytics SDK's revenue record and currencies (not served by a
// registry).
package ir.dorravo.messaging

import app.ads.identifier.MetrixTime
import events.Priority

/** The currencies a revenue can be in. */
enum class RevenueCurrency { IRR, USD, EUR }

data class Revenue(
    val slug: String,
    val revenue: Double,
    val currency: RevenueCurrency,
    val orderId: String?,
    val networkType: String,
    val id: String,
    val sessionId: String,
    val sessionNum: Int,
    val timestamp: MetrixTime,
    val priority: Priority,
)
