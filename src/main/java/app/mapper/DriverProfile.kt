package app.mapper

import taxi.tap30.passenger.domain.entity.DriverPlateNumber

/**
 * Only name and profileUrl are required; car and plate details may be null.
 */
data class DriverProfile(
        val name: String,
        val carModel: String?,
        val profileUrl: String,
        val plateOriginPart: String?,
        val cityPart: String?,
        val plateNumber: DriverPlateNumber?
)

/** The driver's details as the ride notifications carry them. */
typealias DriverInfo = DriverProfile
