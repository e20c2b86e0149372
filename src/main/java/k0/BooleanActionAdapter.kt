/*
 * Wraps a no-argument action as a callback that runs it and then reports true.
 */
package k0

class BooleanActionAdapter(
    private val action: () -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
