package taxi.tap30.passenger.feature.home.newridepreview

import app.passenger.TorvaVexButtonState

class SubmitButtonReset(private val screen: TorvaVexScreen) : () -> Unit {
    override fun invoke() {
        // Puts back an empty-label submit button and shows the prebook option again.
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
