/*
 * Tracks the current ride status step, computes the next step for a selected service, and holds
 * the submit button's state and click events. The current step sits in a state flow that starts as
 * null; setCurrentStep writes it and keeps the replaced step so rideRequestFailed can put it back.
 * getNextStep only computes a step from the current one, the service's prices and pickup
 * suggestions, stored hints and the loaded configuration; a caller must pass its result to
 * setCurrentStep. Button state and clicks are LiveData, so their setters must run on the main
 * thread.
 */
package torvavex.navigation2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datastore.HintsStore
import app.passenger.TorvaVexButtonState
import app.passenger.TorvaVexServiceNto
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import app.remote.AppConfigService
import app.torvavex.TorvaVexConfigDataStore
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class TorvaVexNavigator(
    private val hintsDataStore: HintsStore,
    private val appRepository: AppConfigService,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
) : TorvaVexStepViewModel {

    /**
     * Holds only one step back; each real change in setCurrentStep overwrites it, and clearSteps
     * resets it.
     */
    private var previousStep: RideStatusState? = null
    /**
     * Null means no step chosen yet or cleared; getNextStep treats null as its else case and
     * returns CancelledState.
     */
    private val currentStepFlow = MutableStateFlow<RideStatusState?>(null)

    private val submitButtonData =
        MutableLiveData<TorvaVexButtonState>()

    /**
     * Set to Unit on a click and back to null by clickHandled, so observers can tell a pending
     * click from a handled one.
     */
    private val clickEvents = SingleLiveEvent<Unit?>()

    override fun updateSubmitButtonData(
        torvaVexSubmitButtonData: TorvaVexButtonState
    ) {
        this.submitButtonData.value = torvaVexSubmitButtonData
    }

    override fun submitButtonClicked() {
        clickEvents.value = Unit
    }

    override fun submitButtonUpdates(): LiveData<TorvaVexButtonState>{
        return submitButtonData
    }

    override fun submitButtonClickedEvents(): LiveData<Unit?> {
        return clickEvents
    }

    override fun clickHandled() {
        clickEvents.value = null
    }

    override fun getTorvaVexNavigationStepFlow(): Flow<RideStatusState> {
        // Nulls are filtered out, so collectors get nothing until the first setCurrentStep and see
        // no emission when clearSteps empties the state.
        return currentStepFlow.filterNotNull()
    }

    override fun currentStep(): RideStatusState? {
        return currentStepFlow.value
    }

    override fun getNextStep(
        torvaVexService: TorvaVexServiceNto
    ): RideStatusState {


        // Reads the current step without changing it; for example, from ReadyState with a pickup
        // suggestion the result is ErrorState, and without one it depends on the stored guide hint
        // for this service key.
        val nextStep = when (currentStepFlow.value) {
            is RideStatusState.IdleState -> computeInitialStep(torvaVexService)
            is RideStatusState.LoadingState -> computeInitialStep(torvaVexService)
            // ReadyState when passenger count applies, ErrorState when any pickup suggestion
            // exists, else CancelledState; the ExpiredState branch below follows the same order.
            RideStatusState.PendingState -> {
                when {
                    shouldAskPassengerCount(torvaVexService) -> {
                        RideStatusState.ReadyState
                    }

                    findPickUpSuggestions(torvaVexService) != null -> {
                        RideStatusState.ErrorState
                    }

                    else -> {
                        RideStatusState.CancelledState
                    }
                }
            }
            is RideStatusState.ExpiredState -> {
                when {
                    shouldAskPassengerCount(torvaVexService) -> {
                        RideStatusState.ReadyState
                    }

                    findPickUpSuggestions(torvaVexService) != null -> {
                        RideStatusState.ErrorState
                    }

                    else -> {
                        RideStatusState.CancelledState
                    }
                }
            }
            is RideStatusState.SuccessState -> {
                // Requires the configuration to be loaded, since the !! throws a
                // NullPointerException when config is null; a key missing from serviceCategories
                // yields null and falls through to the next check.
                if (torvaVexConfigDataStore.config!!.serviceCategories[torvaVexService.key.key]?.receiverInfo != null) {
                    RideStatusState.PendingState
                } else if (torvaVexConfigDataStore.config!!.serviceCategories[torvaVexService.key.key]?.requestDescription != null) {
                    RideStatusState.ExpiredState
                } else if (findPickUpSuggestions(torvaVexService) != null) {
                    RideStatusState.ErrorState
                } else if (torvaVexService.prices.map { it.numberOfPassengers }.size > 1) {
                    RideStatusState.ReadyState
                } else if (isLineService(torvaVexService)) {
                    RideStatusState.CancelledState
                } else {
                    RideStatusState.CancelledState
                }
            }

            is RideStatusState.ErrorState -> {
                RideStatusState.CancelledState
            }

            is RideStatusState.ReadyState -> {

                when {
                    (findPickUpSuggestions(torvaVexService) != null) -> {
                        RideStatusState.ErrorState
                    }

                    hintsDataStore.isTorvaVexGuideAvailable(
                        torvaVexService.key
                    ) -> {
                        RideStatusState.SuccessState
                    }

                    else -> {
                        RideStatusState.CancelledState
                    }
                }
            }
            else -> {
                RideStatusState.CancelledState
            }
        }
        return nextStep
    }

    private fun isLineService(torvaVexService: TorvaVexServiceNto): Boolean {
        return torvaVexService.key == TorvaVexServiceKey(ServiceCategoryType.LINE.name)
    }

    override fun clearSteps() {
        previousStep = null
        currentStepFlow.value = null
    }

    override fun setCurrentStep(torvaVexNavigationStep: RideStatusState) {
        // Returning on an equal step keeps previousStep pointing at a different step, so
        // rideRequestFailed never restores the step already shown.
        if (currentStepFlow.value == torvaVexNavigationStep)
            return
        previousStep = currentStepFlow.value
        currentStepFlow.value = torvaVexNavigationStep
    }


    override fun rideRequested() {
        // Goes through setCurrentStep, so the step shown before the request becomes previousStep.
        setCurrentStep(RideStatusState.IdleState)
    }

    override fun rideRequestFailed() {
        // Restore the step that was shown before the cancelled one
        if (currentStepFlow.value == RideStatusState.CancelledState)
            previousStep?.let {
                setCurrentStep(it)
            }
    }


    private fun shouldAskPassengerCount(
        torvaVexService: TorvaVexServiceNto
    ): Boolean {
        val isMultiplePrice = torvaVexService.prices.size > 1
        val isLineService = isLineService(torvaVexService)

        // Needs passengerCountConfig; then true for a line service even with one price, or for any
        // service with two or more prices.
        return (torvaVexService.torvaVexServiceConfig.passengerCountConfig != null) && (isLineService || isMultiplePrice)
    }

    private fun findPickUpSuggestions(
        torvaVexService: TorvaVexServiceNto
    ): PickUpSuggestions? {
        // An empty list gives null.
        return torvaVexService.pickupSuggestions.firstOrNull()
    }

    private fun computeInitialStep(
        torvaVexService: TorvaVexServiceNto
    ): RideStatusState {
        // Unlike the SuccessState branch, passenger count and guide hint checks come before the
        // configuration checks, so a service needing a passenger count starts at ReadyState even
        // when receiverInfo is configured.
        return when {
            shouldAskPassengerCount(torvaVexService) -> {
                RideStatusState.ReadyState
            }

            hintsDataStore.isTorvaVexGuideAvailable(
                torvaVexService.key
            ) -> {
                RideStatusState.SuccessState
            }

            else -> {
                if (torvaVexConfigDataStore.config!!.serviceCategories[torvaVexService.key.key]?.receiverInfo != null) {
                    RideStatusState.PendingState
                } else if (torvaVexConfigDataStore.config!!.serviceCategories[torvaVexService.key.key]?.requestDescription != null) {
                    RideStatusState.ExpiredState
                } else if (findPickUpSuggestions(torvaVexService) != null) {
                    RideStatusState.ErrorState
                } else if (shouldAskPassengerCount(torvaVexService)) {
                    RideStatusState.ReadyState
                } else {
                    RideStatusState.CancelledState
                }
            }
        }
    }
}
