package app.passenger

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * The ride preview's steps and its submit button: which step is shown, which comes next for a
 * service, and the button's state and clicks that the step screens share.
 */
interface TorvaVexStepViewModel {

    fun updateSubmitButtonData(torvaVexSubmitButtonData: TorvaVexButtonState)

    fun submitButtonClicked()

    fun submitButtonUpdates(): LiveData<TorvaVexButtonState>

    fun submitButtonClickedEvents(): LiveData<Unit?>

    fun clickHandled()

    fun getTorvaVexNavigationStepFlow(): Flow<RideStatusState>

    fun currentStep(): RideStatusState?

    fun getNextStep(torvaVexService: TorvaVexServiceNto): RideStatusState

    fun clearSteps()

    fun setCurrentStep(torvaVexNavigationStep: RideStatusState)

    fun rideRequested()

    fun rideRequestFailed()
}
