package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

class RefreshTorvaVexLoop(
    private val viewModel: TorvaVexViewModel,
) {

    /**
     * Fetches the ride preview again whenever a refresh is requested or the request params change,
     * debounced by 100 ms.
     */
    suspend operator fun invoke() {
        // Combine emits only after both the refresh flow and the params flow have produced a
        // value.
        viewModel.torvaVexRetry
            .torvaVexRefresh()
            .combine(
                viewModel.distinctRequestParamsFlow,
                RefreshRequestDataPassThrough()::invoke,
            )
            .debounce(100L)
            .collectLatest(RefreshRequestCollector(viewModel)::invoke)
    }
}
