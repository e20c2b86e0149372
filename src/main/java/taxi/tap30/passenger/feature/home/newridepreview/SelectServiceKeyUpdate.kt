/*
 * State reducer that writes the given key into the selected service's requestDescription. When
 * nothing is selected, the copied state keeps the selection null.
 */
package taxi.tap30.passenger.feature.home.newridepreview

class SelectServiceKeyUpdate(
    private val key: String,
) : (TorvaVexViewModel.TorvaVexState) -> TorvaVexViewModel.TorvaVexState {
    override fun invoke(applyState: TorvaVexViewModel.TorvaVexState) = applyState.copy(
        torvaVexSelectedService = applyState.torvaVexSelectedService?.copy(
            requestDescription = key,
        ),
    )
}
