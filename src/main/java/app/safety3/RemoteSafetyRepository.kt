/*
 * Implements SafetyRepository by calling SafetyApi once per operation and unwrapping the
 * response's data field. For share-setting results, the DTO is turned into the SafetyShareSetting
 * model with convertDtoToModel. Where the API expects request objects, arguments are wrapped in
 * them first.
 */
package app.safety3

import app.safety2.Contact
import app.safety2.SafetyContactRequest
import app.safety2.SafetyOptionRequest
import app.safety2.SafetyShareSetting
import app.safety2.SendUserLocationRequest
import app.safety2.convertDtoToModel
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates

class RemoteSafetyRepository(
    private val safetyApi: SafetyApi
) : SafetyRepository {
    override suspend fun getSafetyShareSetting(): SafetyShareSetting = safetyApi
        .getSafetyShareSetting()
        .data
        .convertDtoToModel()

    override suspend fun changeSafetyContactOption(selectedOption: String): SafetyShareSetting =
        safetyApi
            .changeSafetyContactOption(SafetyOptionRequest(selectedOption))
            .data
            .convertDtoToModel()

    override suspend fun addSafetyContact(contact: Contact): SafetyShareSetting = safetyApi
        .addSafetyContact(SafetyContactRequest(contact.name, contact.phoneNumber))
        .data
        .convertDtoToModel()

    /**
     * The data is returned as is, with no conversion, unlike the share-setting methods.
     */
    override suspend fun requestSafety(): ActiveSafety = safetyApi.requestSafety().data

    override suspend fun sendUserLocation(coordinates: Coordinates) {
        // Latitude and longitude are narrowed to Float, so any precision a Float cannot hold is
        // lost.
        safetyApi.sendUserLocation(
            SendUserLocationRequest(
                CoordinatesDto(
                    coordinates.latitude.toFloat(),
                    coordinates.longitude.toFloat()
                )
            )
        ).data
    }

    /**
     * The phone number goes to the API directly rather than in a request object, and the updated
     * setting comes back.
     */
    override suspend fun deleteSafetyContact(phoneNumber: String): SafetyShareSetting = safetyApi
        .deleteSafetyContact(phoneNumber)
        .data
        .convertDtoToModel()
}
