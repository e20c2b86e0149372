/*
 * ProfileEvent subtype that carries a whole Profile value as newProfile.
 */
package taxi.tap30.passenger.domain.entity

data class ProfileUpdateEvent(
    val newProfile: Profile
) : ProfileEvent()
