/*
 * Fetches init from the API for an app id and maps its data field to Init.
 */
package app.init

import app.mapper.toInit
import taxi.tap30.passenger.domain.entity.Init

class RemoteInitRepository(private val initApi: InitApi) : InitRepository {
    override suspend fun getInit(appId: String?): Init {
        return initApi.init(appId).data.toInit()
    }

}
