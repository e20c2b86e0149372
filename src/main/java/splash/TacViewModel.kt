/*
 * Sends acceptance of a Tac version and reports its progress through a single-shot live event:
 * Loading first, then Success or Failure.
 */
package splash

import dispatcher.CoroutineDispatcherProvider
import app.init.TacRepository
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.BaseViewModel

class TacViewModel constructor(
    private val tacRepository: TacRepository,
    coroutineContexts: CoroutineDispatcherProvider
) : BaseViewModel(coroutineContexts) {

    internal val acceptTacSingleLiveEvent = SingleLiveEvent<Resource<Unit>>()

    fun acceptTac(version: Int) {
        launch {
            // Posted before the IO call so observers see Loading first.
            acceptTacSingleLiveEvent.value = Loading
            val result = runCatching {
                withContext(ioDispatcher()) {
                    tacRepository.acceptTac(version)
                }
            }

            when (val exception = result.exceptionOrNull()) {
                null -> {
                    // Stored status is changed only after the repository call succeeded, so a
                    // failed accept leaves it as it was.
                    tacRepository.changeTacStatus(version)
                    acceptTacSingleLiveEvent.value = Success(Unit)

                }
                else -> {
                    print("loading failed")
                    acceptTacSingleLiveEvent.value = Failure(exception)

                }
            }
        }
    }
}
