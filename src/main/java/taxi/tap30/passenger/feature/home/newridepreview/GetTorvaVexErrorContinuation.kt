/*
 * Publishes a failed fetch as Failure on the view model, pairing the raw throwable with the
 * errorParser's parsed form of it.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import resource.Resource.Failure

class GetTorvaVexErrorContinuation(
    private val viewModel: TorvaVexViewModel,
    private val throwable: Throwable,
) {

    suspend operator fun invoke() {
        viewModel.torvaVexResult.value = Failure(
            throwable,
            viewModel.errorParser.parse(throwable),
        )
    }
}
