/*
 * Bundles an AnonymousCallSetting, a UserMessage and a nullable anonymous-call link.
 */
package taxi.tap30.passenger.domain.entity

data class AnonymousCallData(
    val setting: AnonymousCallSetting,
    val message: UserMessage,
    val anonymousCallLink: String?
)
