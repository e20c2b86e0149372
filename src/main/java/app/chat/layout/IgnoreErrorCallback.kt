/*
 * Singleton error callback that accepts any exception, including null, and ignores it.
 */
package app.chat.layout

object IgnoreErrorCallback : (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        // Do nothing
    }
}
