package app.passenger

/**
 * Button states of the ride preview.
 */
sealed class TorvaVexButtonState {

    /**
     * Defaults give an enabled, non-loading button, so callers only set what differs.
     */
    data class TorvaVexSubmitButtonData(
        val title: String,
        val isLoading: Boolean = false,
        val isEnabled: Boolean = true,
    ) : TorvaVexButtonState()
}
