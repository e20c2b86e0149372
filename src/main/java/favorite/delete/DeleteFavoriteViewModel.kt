/*
 * Tracks the removal of the one favorite whose id is given at construction. removeConfirmed sets
 * removingFavorite to Loading, runs the use case on the IO dispatcher, and then stores either
 * Success or a Failure carrying the parsed error. errorsShown clears those errors once the UI has
 * shown them.
 */
package favorite.delete

import app.api.ThrowableErrorParser
import resource.clearErrors
import dispatcher.CoroutineDispatcherProvider
import feature.favorite.usecase.ItemResultUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import viewmodel.base.StatefulViewModel

internal class DeleteFavoriteViewModel(
    private val favoriteId: Int,
    private val removeFavorite: ItemResultUseCase<Int>,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<DeleteFavoriteViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider
) {

    fun errorsShown() {
        applyState {
            copy(removingFavorite = removingFavorite.clearErrors())
        }
    }

    fun removeConfirmed() {
        // Returns early while a removal is already Loading, so repeated confirm taps during a
        // running request do not start another one.
        if (currentState.removingFavorite is Loading) {
            return
        }
        launch {
            applyState { copy(removingFavorite = Loading) }
            runCatching {
                withContext(ioDispatcher()) { removeFavorite.execute(favoriteId) }
            }.onSuccess {
                applyState { copy(removingFavorite = Success(it)) }
            }.onFailure { error ->
                applyState { copy(removingFavorite = Failure(error, errorParser.parse(error))) }
            }
        }
    }

    data class State(
        val removingFavorite: Resource<Unit> = Idle
    )
}
