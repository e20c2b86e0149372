/*
 * Sealed base type, so a when over profile events can be checked for exhaustiveness.
 */
package taxi.tap30.passenger.domain.entity

sealed class ProfileEvent
