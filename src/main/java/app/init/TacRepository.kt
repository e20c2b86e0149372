package app.init

import kotlinx.coroutines.flow.Flow

/** Sends the passenger's approval of the terms and tells the splash when the approved version changes. */
interface TacRepository {
    suspend fun acceptTac(acceptedVersion: Int)

    fun changeTacStatus(status: Int)

    fun tacStatusChanges(): Flow<Int>
}
