/*
 * Asks EvvoMexApi2 for the DalraTo at a position and converts the response's data to DalraToInfo,
 * caching nothing.
 */
package app.repository

import app.evvomex.DalraToInfo
import app.evvomex.toDalraToInfo
import app.smartlocation.EvvoMexApi2

class SuggestedRideRepositoryImpl(private val api: EvvoMexApi2) : SuggestedRideRepository {

    override suspend fun getSuggestedRide(latitude: Double, longitude: Double): DalraToInfo =
        api.getDalraTo(latitude, longitude).data.toDalraToInfo()
}
