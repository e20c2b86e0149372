/*
 * Reusable no-op for () -> Unit callbacks; invoking it does nothing.
 */
package app.util3

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
