/*
 * Public static entry point that turns each call into a task object and passes it to cpuExecutor
 * instead of doing the work inline. @JvmStatic and @JvmOverloads let Java callers use these
 * methods and their default arguments directly.
 */
package metrix.internal

import callbacks.SessionIdListener
import callbacks.SessionNumberListener
import common.cpuExecutor
import ir.dorravo.messaging.RevenueCurrency

object MetrixFacade {
    @JvmStatic
    fun addUserAttributes(userAttrs: Map<String, String>) {
        cpuExecutor(AddUserAttributesTask(userAttrs))
    }

    @JvmStatic
    @JvmOverloads
    fun newEvent(slug: String, attributes: Map<String, String>? = null) {
        cpuExecutor(NewEventTask(slug, attributes))
    }

    @JvmStatic
    @JvmOverloads
    fun newRevenue(
        slug: String,
        amount: Double?,
        currency: RevenueCurrency = RevenueCurrency.IRR,
        orderId: String? = null
    ) {
        // amount is force-unwrapped while the task is built, so a null amount throws here on the
        // calling thread and nothing is queued; the task stores a plain Double.
        cpuExecutor(RevenueTask(slug, amount!!, currency, orderId))
    }

    /**
     * Java-friendly overload that keeps the IRR default currency while still passing an orderId.
     */
    @JvmStatic
    fun newRevenue(slug: String, amount: Double?, orderId: String?) {
        newRevenue(slug, amount, RevenueCurrency.IRR, orderId)
    }

    @JvmStatic
    fun setAppSecret(signature: String) {
        cpuExecutor(SetAppSecretTask(signature))
    }

    /**
     * Variant that supplies the secret as an id plus four long values rather than a signature
     * string.
     */
    @JvmStatic
    fun setAppSecret(
        secretId: Int,
        info1: Long,
        info2: Long,
        info3: Long,
        info4: Long
    ) {
        cpuExecutor(SetAppSecretIdsTask(secretId, info1, info2, info3, info4))
    }

    @JvmStatic
    fun setDefaultTracker(trackerToken: String) {
        cpuExecutor(SetDefaultTrackerTask(trackerToken))
    }

    @JvmStatic
    fun setOnAttributionChangedListener(listener: AttributionChangedListener?) {
        cpuExecutor(SetAttributionListenerTask(listener))
    }

    @JvmStatic
    fun setOnDeeplinkResponseListener(listener: DeeplinkResponseListener?) {
        cpuExecutor(SetDeeplinkListenerTask(listener))
    }

    @JvmStatic
    fun setPushToken(token: String?) {
        cpuExecutor(SetPushTokenTask(token))
    }

    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) {
        cpuExecutor(SetSessionIdListenerTask(listener))
    }

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) {
        cpuExecutor(SetSessionNumberListenerTask(listener))
    }

    @JvmStatic
    fun setStore(store: String) {
        cpuExecutor(SetStoreTask(store))
    }

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener?) {
        cpuExecutor(SetUserIdListenerTask(listener))
    }
}
