/*
 * Fetches pages of active and archived adventures from AdventureApi and maps each returned item to
 * a domain Adventure for the AdventureService contract.
 */
package app.passenger.data

import app.mapper.toAdventure
import app.remote.AdventureService
import taxi.tap30.api.AdventureApi
import taxi.tap30.passenger.domain.entity.Adventure

class AdventureRepositoryImp(val api: AdventureApi) : AdventureService {

    override suspend fun getActiveAdventures(page: Int, size: Int): List<Adventure> {
        // page and size pass through unchanged, and the list keeps the API's order.
        return api.getActiveAdventures(page, size).data.adventures.map { it.toAdventure() }
    }
    override suspend fun getArchivedAdventures(page: Int, size: Int): List<Adventure> {
        return api.getArchivedAdventures(page, size).data.adventures.map { it.toAdventure() }
    }
}
