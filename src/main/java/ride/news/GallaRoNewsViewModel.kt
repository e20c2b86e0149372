/*
 * Loads in-ride news when created and keeps the result as a Resource in one state object.
 * fetchNews sets Loading, runs the use case on the IO dispatcher, then stores either Success with
 * the list or Failure with the exception and its parsed form.
 */
package ride.news

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.news.usecase.GetGallaRoNewsUseCase
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.GallaRoNews
import viewmodel.base.StatefulViewModel

internal class GallaRoNewsViewModel(
    private val getGallaRoNews: GetGallaRoNewsUseCase,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<GallaRoNewsViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    fun fetchNews() {
        // A request is already in flight
        if (currentState.gallaRoNews is Loading) {
            // Returning while Loading stops two requests from racing to write state; after Success
            // or Failure a new call fetches again.
            return
        }

        applyState {
            copy(gallaRoNews = Loading)
        }

        launch {
            // runCatching inside withContext turns an exception from execute into a Result, so the
            // failure is stored in state instead of ending the coroutine.
            withContext(ioDispatcher()) { runCatching { getGallaRoNews.execute() } }
                .onSuccess { newsList ->
                    applyState {
                        copy(gallaRoNews = Success(newsList))
                    }
                }
                .onFailure { exception ->
                    exception.printStackTrace()

                    // Both the raw exception and the parser's output are kept in Failure.
                    applyState {
                        copy(
                            gallaRoNews = Failure(
                                exception,
                                errorParser.parse(exception)
                            )
                        )
                    }
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Starts the first load when the base class runs onCreate.
        fetchNews()
    }

    /**
     * Idle means no fetch has started yet.
     */
    data class State(val gallaRoNews: Resource<List<GallaRoNews>> = Idle)
}
