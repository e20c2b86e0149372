/*
 * Holds session identity: the id and the new-session flag live in memory and start fresh with each
 * instance, while the number is stored.
 */
package app.metrix.di

import app.metrix.MetrixStorage
import app.metrix.session.SessionEndListener
import app.metrix.session.SessionStartListener

class SessionIdProvider(metrixStorage: MetrixStorage) {

    var sessionStartListener: SessionStartListener? = null
    var sessionEndListener: SessionEndListener? = null
    var newSession = true
    var sessionId = ""

    var sessionNumber: Int by metrixStorage.storedInt("user_session_number", -1)

    fun isFirstSession() = sessionNumber <= 0
}
