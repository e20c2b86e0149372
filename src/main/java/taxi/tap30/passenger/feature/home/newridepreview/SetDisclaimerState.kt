package taxi.tap30.passenger.feature.home.newridepreview

import obtelio.TorvaVexService
import torvavex.TorvaVexState

/**
 * A state mutator that initializes the selected ride preview service with basic configuration
 * and disclaimer information.
 *
 * This mutator is used to set up the initial selected ride preview state, including:
 * - Basic service information
 * - Disclaimer information from the service
 * - Configuration for pre-booking availability
 * - Request redesign feature flag
 *
 * @property torvaVexService The service containing basic information and disclaimer
 * @property isPreBookAvailable Whether pre-booking is available for this service
 * @property viewModel The view model providing access to redesign feature flags
 */
class SetDisclaimerState(
    private val torvaVexService: TorvaVexService,
    private val isPreBookAvailable: Boolean,
    private val viewModel: TorvaVexViewModel
) : ((TorvaVexState) -> TorvaVexState) {

    /**
     * Replaces any existing selection outright, so a previously set request description or
     * receiver is dropped. The redesign flag is read once, at apply time.
     */
    override fun invoke(applyState: TorvaVexState) =
        applyState.copy(
            torvaVexSelectedService = TorvaVexViewModel.SelectedTorvaVexService(
                service = torvaVexService,
                requestDescription = null,
                isPreBookAvailable = isPreBookAvailable,
                isRequestRedesignEnabled = viewModel.isRideRequestRedesignOn(),
                disclaimer = torvaVexService.disclaimer
            )
        )
}
