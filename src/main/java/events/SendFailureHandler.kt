/*
 * Callback for a failed parcel send: logs a warning with the event count and the cause, then
 * raises the retry count and schedules a retry.
 */
package events

import app.core.SdkLogger

internal class SendFailureHandler(
    private val service: PostOffice,
    private val parcel: StampedParcel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        SdkLogger.warn(
            "Event", "Parcel sending failed, scheduling a retry", e,
            "Event Count" to parcel.events.size,
            "Cause" to e.localizedMessage
        )
        // The count is raised first, so scheduleRetry sees the new value.
        service.updateRetryCount(service.retryCount + 1)
        service.scheduleRetry()
    }
}
