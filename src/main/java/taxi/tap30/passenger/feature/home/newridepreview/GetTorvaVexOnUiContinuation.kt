/*
 * Marks the fetch as in progress by setting the view model's result to Loading.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import resource.Resource.Loading

class GetTorvaVexOnUiContinuation(
    private val viewModel: TorvaVexViewModel,
) {

    suspend operator fun invoke() {
        viewModel.torvaVexResult.value = Loading
    }
}
