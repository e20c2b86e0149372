/*
 * Loads rewards from the view model's repository inside runCatching, so an exception comes back as
 * a failed Result instead of being thrown.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.CoroutineScope

class LoadRewardsOnBgContinuation(
    private val scope: CoroutineScope,
    private val viewModel: TorvaVexViewModel,
) {

    suspend operator fun invoke() = kotlin.runCatching {
        viewModel.rewardRepository.getRewards()
    }
}
