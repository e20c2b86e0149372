/*
 * Wraps one CancellationNavigator, set once at construction; as a plain class, it compares by
 * identity.
 */
package api.models

class CancellationRideState(
    val cancellationRideNavigator : CancellationNavigator
)
