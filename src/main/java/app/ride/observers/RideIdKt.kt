/*
 * Gives the current ride's id, or null when no ride value or id is present.
 */
package app.ride.observers

fun RideSource.getRideId(): String? = ride.value?.id?.id
