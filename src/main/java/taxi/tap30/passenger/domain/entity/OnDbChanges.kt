/*
 * Wraps a single Operation in an immutable data class.
 */
package taxi.tap30.passenger.domain.entity

data class OnDbChanges(
    val operation: Operation
)
