/*
 * Records in the hints store that the guide hint for the given service's key has been seen.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import obtelio.TorvaVexService

class MarkGuideAsSeenOnBgContinuation(
    private val viewModel: TorvaVexViewModel,
    private val service: TorvaVexService,
) {

    suspend operator fun invoke() {
        viewModel.hintsDataStore.markTorvaVexGuideHintAsSeen(service.key)
    }
}
