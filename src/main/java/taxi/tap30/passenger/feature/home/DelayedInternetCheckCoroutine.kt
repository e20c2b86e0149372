/*
 * When invoked from a coroutine, suspends for five seconds and only then starts the view model's
 * internet change observation.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.delay

class DelayedInternetCheckCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        delay(timeMillis = 5000)
        viewModel.observeInternetChanges()
    }
}
