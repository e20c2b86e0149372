/*
 * Pages loyalty transactions season by season into one flat list, inserting a header item whenever
 * a new season begins. onCreate fetches the season list and then calls loadTransactions. Each call
 * picks a season and page through getNextSeasonAndPage, sets a Loading state, fetches on the IO
 * dispatcher and appends the results. Once a season returns a short page, the next call moves on
 * to the following season at page 1. The cached seasons list and the StatefulViewModel state are
 * shared by every method.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import api.models.Season
import api.models.SeasonId
import app.listing.EmptyItem
import app.listing.TransactionHeaderItem
import app.resources14.LoyaltyRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import loadable.Failed
import loadable.NotLoaded
import loadable.Loading
import resource.Resource
import resource.Success
import loadable.toLoaded
import viewmodel.base.StatefulViewModel

/**
 * The empty SeasonId in the initial state means no season is chosen yet, which loadTransactions
 * checks for.
 */
class LoyaltyTransactionViewModel internal constructor(
    private val loyaltyRepository: LoyaltyRepository
) : StatefulViewModel<TransactionsState>(TransactionsState(SeasonId(""), NotLoaded(0, pageSize), false)) {

    /**
     * Stays null after a failed fetch, so the next loadTransactions call asks for the seasons
     * again.
     */
    private var seasons: List<Season>? = null

    internal val seasonListLiveData: MutableLiveData<Resource<List<Season>>> =
        MutableLiveData<Resource<List<Season>>>().apply {
            // Remains Idle if fetching fails, because only a successful fetch posts a value.
            value = Idle
        }

    /**
     * Appends a header for the season. If the list already ends in a header, an EmptyItem goes in
     * first, so [header A] becomes [header A, EmptyItem, header B]. first throws if the id is not
     * in seasons.
     */
    fun selectSeason(seasonId: SeasonId) {
        (seasons?.first { it.id == seasonId })?.also {
            val shouldAddPadding = currentState.transactionItems.data?.last() is TransactionHeaderItem
            applyState {
                copy(
                    transactionItems = transactionItems.toLoaded(
                        (transactionItems.data ?: emptyList())
                            .let { if (shouldAddPadding) it + EmptyItem else it }
                            .plus(TransactionHeaderItem(it.title, it.tier.type)),
                        transactionItems.page,
                        1,
                        hasMore
                    )
                )
            }
        }
    }

    /**
     * Errors are printed and turned into null. A successful list is posted on the UI dispatcher
     * before it is returned.
     */
    private suspend fun fetchSeasons(): List<Season>? {
        val seasonRepoResult = withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getSeasons()
            }
        }
        seasonRepoResult.exceptionOrNull()?.printStackTrace()
        return seasonRepoResult.getOrNull()?.also {
            withContext(uiDispatcher()) {
                seasonListLiveData.value = Success(it)
            }
        }
    }

    /**
     * With hasMore and a Loaded page 2, this gives the same season and page 3. With a Failed page
     * 2, it asks for page 2 again. Otherwise it gives the next season at page 1.
     */
    private fun getNextSeasonAndPage(): Pair<SeasonId?, Int> {
        var pageNumber = 1
        val nextSeasonId = when {
            currentState.hasMore -> {
                // keep the current season; move to the next page unless the last one failed, which
                // is asked again
                pageNumber = currentState.transactionItems.let {
                    if (it is Failed) it.page else it.page + 1
                }
                currentState.seasonId
            }
            // No season chosen yet, so start with the first one.
            currentState.seasonId.id.isEmpty() -> seasons?.get(0)?.id
            else -> seasons?.let { seasonList ->
                val season = seasonList.first { it.id == currentState.seasonId }
                // After the last season this is null, which stops paging.
                seasonList.getOrNull(seasonList.indexOf(season) + 1)?.id
            }
        }
        return Pair(nextSeasonId, pageNumber)
    }

    suspend fun loadTransactions() {
        if (seasons == null) {
            // first time loading, fetch season list
            seasons = fetchSeasons()
        }
        // On the first run, this selects the first season and adds its header. hasMore is forced
        // true so getNextSeasonAndPage stays on that season.
        if (currentState.seasonId.id.isEmpty()) {
            // default status to first season, and force hasMore = true
            (seasons?.takeIf { it.isNotEmpty() })?.let {
                selectSeason(it[0].id)
                applyState {
                    copy(seasonId = it[0].id, hasMore = true)
                }
            } ?: return
        }
        // Keeps a second call from starting while a page is in flight.
        if (currentState.transactionItems is Loading) return
        val (nextSeasonId, nextPageNumber) = getNextSeasonAndPage()
        nextSeasonId ?: return
        applyState {
            // The current items are kept so the list stays visible while loading.
            copy(transactionItems = Loading(nextPageNumber, pageSize, transactionItems.data ?: emptyList()))
        }
        runCatching {
            withContext(ioDispatcher()) {
                loyaltyRepository.getTransactions(nextSeasonId.id, nextPageNumber, pageSize)
            }
        }.onSuccess { transactions ->
            if (currentState.seasonId != nextSeasonId) {
                // newly loading season doesn't match current season, show season header
                selectSeason(nextSeasonId)
            }
            // A full page counts as "maybe more". With 10 of 10 the same season continues; with 7
            // the next call advances to the following season.
            applyState {
                val currentTransactions = transactionItems.data ?: emptyList()
                val hasMoreTransactions = transactions.size >= pageSize
                val items = currentTransactions + transactions.map { it.toTransactionDefaultItem() }
                copy(
                        seasonId = nextSeasonId,
                        transactionItems = transactionItems
                            .toLoaded(
                                items,
                                nextPageNumber,
                                transactions.size,
                                hasMoreTransactions
                            ),
                        hasMore = hasMoreTransactions
                )
            }
        }.onFailure { e ->
            when {
                // check if we're still in NotLoaded state
                // if initial loading fails, keep no data in Failed
                currentState.transactionItems is NotLoaded -> {
                    // Stores the requested page with no data and hasMore true, so a retry asks for
                    // this same season and page.
                    applyState {
                        copy(
                            seasonId = nextSeasonId,
                            transactionItems = Failed(
                                null,
                                e,
                                "Unable to get initial page of transactionItems data for seasonId: $seasonId.",
                                transactionItems.page,
                                transactionItems.limit
                            ),
                            hasMore = true
                        )
                    }
                }
                else -> {
                    // seasonId and hasMore are left as they were, so a retry recomputes the same
                    // season and page while keeping the items already shown.
                    applyState {
                        val currentTransactions = transactionItems.data ?: emptyList()
                        copy(
                            transactionItems = Failed(
                                currentTransactions,
                                e,
                                "Unable to get transactionItems data for season id: $seasonId, page number: ${transactionItems.page}",
                                transactionItems.page,
                                transactionItems.limit
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the seasons before the first load, so loadTransactions only fetches them again if
     * this fetch failed.
     */
    override fun onCreate() {
        super.onCreate()
        launch {
            seasons = fetchSeasons()
            loadTransactions()
        }
    }

    companion object {
        /**
         * Serves as both the request limit and the full-page threshold for hasMore.
         */
        private const val pageSize = 10
    }
}
