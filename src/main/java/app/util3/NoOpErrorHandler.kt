/*
 * Reusable no-op for error callbacks; the exception, even null, is ignored.
 */
package app.util3

object NoOpErrorHandler : (Exception?) -> Unit {
    override fun invoke(exception: Exception?) {}
}
