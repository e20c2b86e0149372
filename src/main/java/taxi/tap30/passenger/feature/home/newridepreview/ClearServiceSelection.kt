package taxi.tap30.passenger.feature.home.newridepreview

import taxi.tap30.passenger.TorvaVexRequestData
import torvavex.TorvaVexState

/**
 * State mutator that clears any previously selected service when a null service key is provided,
 * and otherwise refreshes the request redesign flag of the current selection.
 *
 * @param requestData The current request data containing the service key
 * @param viewModel The view model instance to access current state and feature flags
 */
class ClearServiceSelection(
    private val requestData: TorvaVexRequestData,
    private val viewModel: TorvaVexViewModel
) : ((TorvaVexState) -> TorvaVexState) {

    override fun invoke(applyState: TorvaVexState): TorvaVexState =
        applyState.copy(
            torvaVexSelectedService = requestData.serviceKey?.let {
                // Reads the view model's current selection, not the passed-in state, so a mismatch
                // between the two resolves toward currentState. A null service key clears the
                // selection even if one exists.
                viewModel.currentState.torvaVexSelectedService?.copy(
                    isRequestRedesignEnabled = viewModel.isRideRequestRedesignOn()
                )
            }
        )
}
