/*
 * Maps the domain Profile to the datastore Profile field by field.
 */
package app.passenger

import taxi.tap30.passenger.datastore.Profile

/**
 * A null emailVerified is stored as false.
 */
fun taxi.tap30.passenger.domain.entity.Profile.toProfileDataStore() = Profile(
    firstName = firstName,
    lastName = lastName,
    profilePictureUrl = profilePictureUrl,
    phoneNumber = phoneNumber,
    email = email,
    hearingImpaired = hearingImpaired,
    inWheelchair = inWheelchair,
    emailVerified = emailVerified ?: false
)
