/*
 * Keeps the ride preview screen in step with the navigation step flow, handling each step on the
 * UI dispatcher. Loading steps pick loading, failure or content from the torvaVex resource, while
 * other steps hide the prebook button.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.core.view.isVisible
import errors.AppError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import resource.Resource.Failure as Failed
import resource.Resource.Loading
import app.passenger.RideStatusState
import obtelio.TorvaVexData

class NavigationStepFlowCollector(
    private val screen: TorvaVexScreen
) {

    suspend fun collect() {
        // collectLatest cancels handling of a step when a newer one arrives, and collect suspends
        // until the flow ends or its scope is cancelled.
        screen.stepViewModel.getTorvaVexNavigationStepFlow().collectLatest { it ->
            withContext(screen.coroutineContexts.uiDispatcher()) {
                val isLoadingStep = screen.isLoadingStep(it)

                if (isLoadingStep) {
                    screen.updateSubmitButton()
                    val data = screen.torvaVexViewModel.torvaVex.value
                    when (data) {
                        is Loading -> screen.showLoadingContent()
                        is Failed -> screen.showFailure(
                            (screen.torvaVexViewModel.torvaVex.value as Failed).throwble as AppError
                        )
                        else -> screen.showTorvaVexContent()
                    }
                } else {
                    screen.viewBinding.torvaVexPrebookButton.isVisible = false
                }
                screen.handleNavigationStep(it)
                screen.updateSettingWidgetVisibility()
                // The bottom layout shows for every step except UnknownState.
                screen.viewBinding.torvaVexBottomLayout.isVisible =
                    it != RideStatusState.UnknownState
            }
        }
    }
}
