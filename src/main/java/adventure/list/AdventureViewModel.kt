package adventure.list

import app.remote.AdventureService
import loadable.Failed
import loadable.NotLoaded
import loadable.Loaded
import loadable.Loadable
import loadable.isLoading
import loadable.Partial
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.StatefulViewModel

class AdventureViewModel(
    private val adventureRepository: AdventureService
) : StatefulViewModel<AdventureViewModel.AdventureViewState>(AdventureViewState()) {

    /**
     * Set true after an active page returns fewer than limit items, despite the name; this
     * switches loadAdventures from active pages to the archived fetch.
     */
    private var hasMoreActive: Boolean = false
    /**
     * Set only on a successful archived fetch, and blocks any further archived request.
     */
    private var archivedLoaded: Boolean = false
    /**
     * Starts the first load as soon as the view model is built, so no caller is needed to leave
     * NotLoaded.
     */
    internal var initialJob: Job = launch { loadAdventures() }


    data class AdventureViewState(
        val adventureList: Loadable<List<Adventure>> = NotLoaded(-1, limit)
    )

    /**
     * Empty while the Loadable carries no data, so the appends below start from an empty list.
     */
    val adventures: List<Adventure>
        get() = currentState.adventureList.data.orEmpty()

    /**
     * Exact match: 10 items is full, while 9 or 11 is not.
     */
    private fun isPageFull(list: List<Adventure>): Boolean {
        return list.size == limit
    }

    private suspend fun initialActiveAdventures() {
        withContext(ioDispatcher()) {
            runCatching {
                adventureRepository.getActiveAdventures(0, limit)
            }
        }.fold(
            onSuccess = { each ->
                applyState {
                    copy(
                        adventureList = adventureList.toLoaded(
                            each.filter { it.status != AdventureStatus.TODO },
                            currentState.adventureList.page + 1,
                            each.size,
                            isPageFull(each)
                        )
                    )
                }
            },
            onFailure = { each ->
                applyState { copy(adventureList = adventureList.toFailed(each, null)) }
                each.printStackTrace()
            }
        )

    }

    private suspend fun loadActiveAdventure() {
        applyState {
            copy(adventureList = adventureList.toLoading())
        }
        withContext(ioDispatcher()) {
            runCatching {
                // Asks for the page after the stored one. A failure keeps the stored page, so a
                // retry requests it again.
                adventureRepository.getActiveAdventures(currentState.adventureList.page + 1, limit)
            }
        }.fold(
            onSuccess = { each ->
                val filterList = each.filter { it.status != AdventureStatus.TODO }
                applyState {
                    copy(
                        adventureList = adventureList.toLoaded(
                            adventures + filterList,
                            currentState.adventureList.page + 1,
                            filterList.size,
                            isPageFull(each)
                        )
                    )
                }
                hasMoreActive = !isPageFull(each)
                if (hasMoreActive) {
                    // Runs in the same coroutine, so the state goes back to loading before the
                    // archived result lands.
                    loadArchivedAdventures()
                }
            },
            onFailure = { each ->
                applyState {
                    copy(
                        adventureList = Failed(
                            adventures,
                            each,
                            page = currentState.adventureList.page,
                            limit = limit
                        )
                    )
                }
                each.printStackTrace()
            }
        )
    }


    private suspend fun loadArchivedAdventures() {
        applyState {
            copy(adventureList = adventureList.toLoading())
        }
        withContext(ioDispatcher()) {
            runCatching {
                // Fetches with arguments 0 and 1 in a single step; the false flag passed below
                // marks that no page follows.
                adventureRepository.getArchivedAdventures(0, 1)
            }
        }.fold(
            onSuccess = { each ->
                archivedLoaded = true
                applyState {
                    copy(
                        adventureList = adventureList.toLoaded(
                            adventures + each,
                            currentState.adventureList.page + 1,
                            each.size,
                            false
                        )
                    )
                }
            },
            onFailure = { each ->
                each.printStackTrace()
                applyState {
                    copy(
                        adventureList = Failed(
                            adventures,
                            each,
                            page = currentState.adventureList.page,
                            limit = limit
                        )
                    )
                }
            }
        )
    }


    /**
     * Does nothing while a load is in flight or once the state is Loaded. NotLoaded takes the
     * first-page path, and any other state continues paging.
     */
    suspend fun loadAdventures() {
        if (
            currentState.adventureList.isLoading() ||
            currentState.adventureList is Loaded
        ) {
            return
        } else if (currentState.adventureList is NotLoaded) {
            loadInitialAdventures()
            return
        }
        val isLoadActive = !hasMoreActive
        if (isLoadActive) {
            loadActiveAdventure()
        } else {
            if (!archivedLoaded) {
                loadArchivedAdventures()
            }

        }
    }

    /**
     * Same path as retryAdventureList, but returns the Job so the caller can wait on or cancel it.
     */
    fun loadMoreAdventures(): Job {
        return launch {
            loadAdventures()
        }
    }

    private suspend fun loadInitialAdventures() {
        applyState {
            copy(adventureList = adventureList.toLoading())
        }
        initialActiveAdventures()
        val isGoToNextPage = !isPageFull(adventures)
        val isPartial = currentState.adventureList is Partial
        if (isGoToNextPage && isPartial) {
            loadActiveAdventure()
        }
    }

    fun retryAdventureList() {
        launch {
            loadAdventures()
        }
    }

    companion object {
        const val limit = 10
    }
}
