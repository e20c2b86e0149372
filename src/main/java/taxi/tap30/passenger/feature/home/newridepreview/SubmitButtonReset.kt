package taxi.tap30.passenger.feature.home.newridepreview

import app.passenger.TorvaVexButtonState

class SubmitButtonReset(private val screen: TorvaVexScreen) : () -> Unit {
    override fun invoke() {
        // While the request runs: the submit button loads (empty label, disabled) and the prebook
        // option is hidden.
        screen.stepViewModel.updateSubmitButtonData(
            TorvaVexButtonState.TorvaVexSubmitButtonData(
                "",
                true,
                false
            )
        )
        screen.setPrebookVisibility(true)
    }
}
