package app.util

import app.api.ErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import architecture.ViewModelBase
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success

/**
 * Runs a suspend task and reports Loading, then Success or Failure, through onAction; a call made
 * while currentState is already Loading does nothing, so one run cannot start over another.
 */
fun <T, X> ViewModelBase.executeLoadable(
    currentState: Resource<out T>,
    task: suspend () -> X,
    onAction: (Resource<out X>) -> Unit,
    errorDecoder: ErrorParser = ErrorMessageParser
) {
    if (currentState is Loading)
        return

    onAction(Loading)

    launch {
        // Only the task runs on the IO dispatcher; onAction is called on the launching coroutine's
        // context.
        withContext(ioDispatcher()) {
            runCatching {
                task()
            }
        }.onFailure {
            it.printStackTrace()
            onAction(Failure(it, errorDecoder.parse(it)))
        }.onSuccess {
            onAction(Success(it))
        }
    }
}
