package app.init

import kotlinx.coroutines.flow.Flow

/**
 * The terms and conditions: accepting a version, and the version whose acceptance the app waits
 * for, as it changes.
 */
interface TacRepository {
    suspend fun acceptTac(acceptedVersion: Int)
    fun changeTacStatus(status: Int)
    fun tacStatusChanges(): Flow<Int>
}
