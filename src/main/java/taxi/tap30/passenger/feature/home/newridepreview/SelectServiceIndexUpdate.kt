/*
 * State reducer that sets the selected service's index. With no selected service, the copied state
 * keeps the selection null.
 */
package taxi.tap30.passenger.feature.home.newridepreview

class SelectServiceIndexUpdate(
    private val index: Int,
) : (TorvaVexViewModel.TorvaVexState) -> TorvaVexViewModel.TorvaVexState {

    override fun invoke(applyState: TorvaVexViewModel.TorvaVexState) =
        applyState.copy(torvaVexSelectedService = applyState.torvaVexSelectedService?.copy(index = index))
}
