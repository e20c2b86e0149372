/*
 * Task queued by MetrixFacade.newRevenue that locates the SDK's event tracker, logs the revenue
 * and posts one Revenue message to its post office.
 */
package metrix.internal

import common.MetrixLogger
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.RevenueCurrency
import events.Priority
import app.ads.identifier.Clock
import app.ads.identifier.IdGenerator

internal class RevenueTask(
    private val slug: String,
    private val revenue: Double,
    private val currency: RevenueCurrency,
    private val orderId: String?
) : () -> Unit {
    override fun invoke() {
        // If findSdk or eventTracker yields null, the whole task does nothing and no revenue is
        // posted.
        EventUnsubscribeTask.findSdk("Unable to send new revenue")?.eventTracker()?.let { eventTracker ->
            MetrixLogger.info(
                "Event",
                "New revenue received",
                "Slug" to slug,
                "Revenue" to revenue,
                "Currency" to currency,
                "OrderId" to orderId
            )
            // The remaining fields are filled when the task runs, not when newRevenue was called:
            // the current connection type, a fresh id, the current session id and number, the
            // clock's now, and WHENEVER priority.
            eventTracker.postOffice.trackRevenue(
                Revenue(
                    slug = slug,
                    revenue = revenue,
                    currency = currency,
                    orderId = orderId,
                    networkType = eventTracker.networkInfoHelper.networkInfo().connectionType,
                    id = IdGenerator.generateId(),
                    sessionId = eventTracker.sessionIdProvider.sessionId,
                    sessionNum = eventTracker.sessionIdProvider.getSessionNumber(),
                    timestamp = Clock.now(),
                    priority = Priority.WHENEVER
                )
            )
        }
    }
}
