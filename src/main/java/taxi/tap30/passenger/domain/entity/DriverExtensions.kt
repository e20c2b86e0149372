package taxi.tap30.passenger.domain.entity

/**
 * First and last name, e.g. "Ali Rezaei".
 */
val Driver.Profile.fullName: String
    get() = "$firstName $lastName"

/**
 * Model then colour, leaving out whichever is missing, e.g. "Pride White".
 */
val Driver.Vehicle.fullCarInfo: String
    get() = listOfNotNull(model, color).joinToString(" ")
