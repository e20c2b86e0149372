/*
 * Runs a favorite-location update and exposes its progress as a Resource in the view model state.
 * update sets the state to Loading and runs the change on the I/O dispatcher. It then ends in
 * Success, or in Failure carrying the parsed error. errorsCleared and errorsShown both clear the
 * errors held in that resource.
 */
package favorite

import app.api.ThrowableErrorParser
import resource.clearErrors
import dispatcher.CoroutineDispatcherProvider
import feature.favorite.usecase.ChangeFavorite
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.UpdateSmartLocation
import viewmodel.base.StatefulViewModel

class UpdateFavoriteViewModel(
    private val changeFavorite: ChangeFavorite,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<UpdateFavoriteViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    fun errorsCleared() = applyState { copy(updatingFavorite = updatingFavorite.clearErrors()) }

    fun errorsShown() = applyState { copy(updatingFavorite = updatingFavorite.clearErrors()) }

    fun update(updateSmartLocation: UpdateSmartLocation) = with(currentState) {
        // A call made while the current state is Loading is dropped, so a second update does not
        // start on top of a running one.
        if (updatingFavorite !is Loading) {
            launch {
                applyState { copy(updatingFavorite = Loading) }
                // Any exception thrown by execute becomes a Failure state instead of ending the
                // coroutine.
                runCatching { withContext(ioDispatcher()) { changeFavorite.execute(updateSmartLocation) } }
                    .onSuccess { applyState { copy(updatingFavorite = Success(it)) } }
                    .onFailure {
                        applyState {
                            copy(updatingFavorite = Failure(it, errorParser.parse(it)))
                        }
                    }
            }
        }
    }

    data class State(
        val updatingFavorite: Resource<Unit> = Idle
    )
}
