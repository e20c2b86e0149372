/*
 * A shared do-nothing callback that PlaceRow compares against by identity.
 */
package app.ride.contact

object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
