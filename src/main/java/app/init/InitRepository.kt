package app.init

import taxi.tap30.passenger.domain.entity.Init

/** Fetches the passenger's starting state. */
interface InitRepository {
    suspend fun getInit(appId: String): Init
}
