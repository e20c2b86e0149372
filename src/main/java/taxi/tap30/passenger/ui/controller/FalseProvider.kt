/*
 * Supplies a constant false wherever a Boolean-producing function is expected.
 */
package taxi.tap30.passenger.ui.controller

internal class FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
