/*
 * Wraps a no-argument action as a callback that ignores its f_2 argument.
 */
package k0

import e1.f_2

class ActionAdapter(private val action: () -> Unit) : (f_2) -> Unit {
    override fun invoke(value: f_2) {
        action()
    }
}
