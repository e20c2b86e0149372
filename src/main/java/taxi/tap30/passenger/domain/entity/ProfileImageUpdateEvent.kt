package taxi.tap30.passenger.domain.entity

/**
 * Stateless profile event: the profile picture was updated.
 */
object ProfileImageUpdateEvent : ProfileEvent()
