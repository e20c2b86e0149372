/*
 * Keeps the current user and session IDs in memory. Both stay null until their update method runs,
 * and each update overwrites the previous value.
 */
package session

import analytics5.SessionStore

class UserSession : SessionStore {

    private var userId: String? = null
    private var sessionId: String? = null

    override fun getSessionId(): String? = sessionId
    override fun getUserId(): String? = userId

    override fun updateSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun updateUserId(userId: String) {
        this.userId = userId
    }

}
