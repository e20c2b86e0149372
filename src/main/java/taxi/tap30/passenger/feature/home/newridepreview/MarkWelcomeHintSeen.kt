/*
 * Marks the welcome hint for a service's key as seen, swallowing any failure.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import obtelio.TorvaVexService

internal suspend fun TorvaVexViewModel.markWelcomeHintSeen(availableService: TorvaVexService) {
    runCatching {
        hintsDataStore.markTorvaVexWelcomeHintAsSeen(availableService.key)
    }
}
