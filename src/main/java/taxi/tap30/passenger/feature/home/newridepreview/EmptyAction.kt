/*
 * A no-argument function value that does nothing when invoked.
 */
package taxi.tap30.passenger.feature.home.newridepreview

object EmptyAction : (() -> Unit) {
    override fun invoke() {
    }
}
