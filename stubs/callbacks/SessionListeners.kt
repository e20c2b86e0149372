// Stand-in for the Metrix analytics SDK's session listeners (not served by a registry): told the
// current session's id and number.
package callbacks

fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

fun interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
