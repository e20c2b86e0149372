/*
 * Singleton no-argument callback that ignores the call; shared default success handler.
 */
package app.chat.layout

object EmptySuccessCallback : () -> Unit {
    override fun invoke() {
        // Do nothing
    }

}
