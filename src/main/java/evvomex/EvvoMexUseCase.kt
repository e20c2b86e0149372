package evvomex

import app.ride.analytics.DestinationBottomSheetInfo

/**
 * The ride suggestions (smart previews) for the passenger's position; both coordinates are null
 * when the position is unknown.
 */
interface EvvoMexUseCase {
    suspend fun getSmartPreviews(latitude: Double?, longitude: Double?): DestinationBottomSheetInfo
}
