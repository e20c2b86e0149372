package app.init

import taxi.tap30.passenger.domain.entity.Init

/** The start-up data of the app from the server. */
interface InitRepository {
    suspend fun getInit(appId: String?): Init
}
