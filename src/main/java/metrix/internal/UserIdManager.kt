/*
 * Keeps the user id in persistent storage under metrix_user_id and, on each non-null update,
 * signals userIdReady and notifies the registered listener on the UI executor.
 */
package metrix.internal

import common.MetrixLogger
import app.metrix.MetrixStorage
import common.uiExecutor
import lifecycle.LegacySupport
import lifecycle.MetrixLifecycle

class UserIdManager(
    private val metrixLifecycle: MetrixLifecycle,
    private val legacySupport: LegacySupport,
    metrixStorage: MetrixStorage
) {
    private val userIdStorage = metrixStorage.storedString("metrix_user_id", "")
    private var userId by userIdStorage

    @JvmField
    var listener: UserIdListener? = null

    fun currentUserId() = userId

    /**
     * A null id is ignored; the id is stored before userIdReady completes, so code waiting on it
     * reads the new value.
     */
    fun setUserId(userId: String?) {
        if (userId != null) {
            MetrixLogger.debug("Event", "Updating userId", "New id" to userId)
            this.userId = userId
            metrixLifecycle.userIdReady.complete()
            listener?.let {
                uiExecutor(NotifyUserIdTask(it, this))
            }
        }
    }
}
