/*
 * Immutable value pairing an Int anonymous-call cost with a UserMessage.
 */
package taxi.tap30.passenger.domain.entity

data class AnonymousCallAlert(val anonymousCallCost: Int, val message: UserMessage)
