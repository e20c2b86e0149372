package evvomex

import location2.ConfigStore
import datastore.FavoriteDataStore
import app.ride.analytics.DestinationBottomSheetInfo
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.domain.entity.toLatLng

class EvvoMexFetcher(
    private val repository: EvvoMexUseCase,
    private val favoriteDataStore: FavoriteDataStore,
    private val userLocationDataStore: ConfigStore
) {
    /**
     * Fetches smart previews again on every later non-empty favorites update.
     */
    private fun observeFavorites() =
        favoriteDataStore.favorites()
            .drop(1)
            .filter { it.isNotEmpty() }
            .map {
                // A failed lookup or fetch becomes a failed Result instead of ending the favorites
                // flow.
                runCatching {
                    val location = getLocation()
                    fetchSmartPreviews(location)
                }
            }


    /**
     * Resolves the user's current or cached coordinates for smart-preview requests.
     *
     * With a [timeout], returns null when the lookup fails or takes too long.
     *
     * @return [LatLng] when available, otherwise null.
     */
    private suspend fun getLocation(timeout: Long? = 5000): LatLng? {

        if (timeout == null) return userLocationDataStore
            .getCurrentOrCachedLocation()
            .toLatLng()
        return try {
            withTimeout(timeout) {
                userLocationDataStore
                    .getCurrentOrCachedLocation()
                    .toLatLng()
            }
        } catch (e: Throwable) {
            null
        }

    }

    private suspend fun fetchSmartPreviews(location: LatLng?) =
        repository.getSmartPreviews(location?.latitude, location?.longitude)


    /**
     * GPS off-only path: waits until GPS becomes enabled, then fetches smart previews once with the location.
     * Not used when GPS is already on.
     */
    private fun gpsDependentFlow(
        isGpsEnabled: Boolean
    ): Flow<Result<DestinationBottomSheetInfo>> = flow {
        if (isGpsEnabled) return@flow
        // Completes without emitting if the GPS flow ends before ever reporting true.
        userLocationDataStore.isGpsEnabledFlow().filter { it }.firstOrNull() ?: return@flow
        // No timeout here: once GPS is on, the lookup is allowed to take as long as it needs.
        val location = getLocation(timeout = null) ?: return@flow
        emit(runCatching { fetchSmartPreviews(location) })
    }


    /**
     * Drives smart-preview loading:
     * - **GPS off:** fetch with `null`; once GPS is enabled, fetch once more with the location.
     * - **GPS on:** fetch with the current or cached location.
     * - After each fetch, fetches again when favorites change.
     * - Repeats using [evvoMexFetchLoop], waiting the response's `ttl` when it is at least [timeoutMs], else 30 seconds.
     */
    fun execute(timeoutMs: Long = 5000L): Flow<Result<DestinationBottomSheetInfo>> = flow {
        val initialEvvoMexFlow = flow {
            evvoMexFetchLoop {
                val result = runCatching {
                    // The GPS state is read once per loop run; with GPS off the fetch is sent with
                    // null coordinates instead of waiting for a fix.
                    val location = if (userLocationDataStore.isGpsEnabledFlow().value) getLocation() else null
                    fetchSmartPreviews(location)
                }
                emit(result)
                (result.getOrNull()?.ttl?.toLong() ?: 30000L).takeIf { it >= timeoutMs } ?: 30000L

            }
        }
        emitAll(
            merge(
                initialEvvoMexFlow.transformLatest {
                    emit(it)
                    emitAll(observeFavorites())
                },
                gpsDependentFlow(userLocationDataStore.isGpsEnabledFlow().value)
            )
        )
    }

    /**
     * Runs [action] immediately and then forever, waiting the delay it returns before each next run.
     */
    private suspend fun evvoMexFetchLoop(action: suspend () -> Long) {
        var delayMs = 0L
        while (true) {
            delay(delayMs)
            delayMs = action()
        }
    }

}
