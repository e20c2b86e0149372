/*
 * An inline wrapper around a String id; value simply returns id.
 */
package taxi.tap30.passenger.domain.entity

@JvmInline
value class RideId(val id: String) {
    val value: String get() = id
}
