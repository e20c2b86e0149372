/*
 * Publishes a successful fetch as Success on the view model, then restores the selection. A
 * previously selected service gets its details updated and is matched again by key. With no
 * previous selection, the first service of the first category is chosen.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import resource.Resource.Success
import obtelio.TorvaVexData

class GetTorvaVexApplyServiceContinuation(
    private val viewModel: TorvaVexViewModel,
    private val torvaVex: TorvaVexData,
) {

    suspend operator fun invoke() {
        viewModel.torvaVexResult.value = Success(torvaVex)

        // currentState must be a TorvaVexState here, otherwise the cast throws.
        val selectedService =
            (viewModel.currentState as TorvaVexViewModel.TorvaVexState).torvaVexSelectedService
        if (selectedService != null) {
            viewModel.updateSelectedServiceDetails(selectedService)

            // Re-select the service that matches the previously selected key, if it is still offered
            val destinationService = torvaVex.torvaVex.categories.flatMap { it.services }
                .firstOrNull {
                    it.key == selectedService.torvaVexServiceKey
                }

            // If no offered service has the old key, only the details update applies and the
            // selection is not changed.
            if (destinationService != null) {
                viewModel.selectedTorvaVexService(destinationService)
            }
        } else {
            // This throws if there are no categories or if the first category has no services.
            viewModel.selectedTorvaVexService(torvaVex.torvaVex.categories.first().services.first())
        }
    }
}
