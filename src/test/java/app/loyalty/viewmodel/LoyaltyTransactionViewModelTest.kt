/*
 * Pages through the loyalty stars history as LoyaltyTransactionViewModel gets it from
 * createLoyaltyModule. The repository serves fixed pages by season token and page number. The
 * first load starts once state is observed; later loads start with launchLoad and are awaited with
 * awaitUntil. Each season's rows follow a header with its id and tier. A short page ends that
 * season, so the next load moves on. A season with no transactions gets an EmptyItem row.
 */
package app.loyalty.viewmodel

import android.app.Application
import android.os.Looper
import api.models.FaqItem
import api.models.LoyaltyPurchasedItem
import api.models.LoyaltySignUp
import api.models.Point
import api.models.Season
import api.models.SeasonId
import api.models.Transaction
import api.models.TransactionId
import app.listing.EmptyItem
import app.listing.TransactionDefaultItem
import app.listing.TransactionHeaderItem
import app.resources14.LoyaltyRepository
import app.resources14.createLoyaltyModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.StoreCategory
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.entity.TimeEpoch

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyTransactionViewModelTest {

    /**
     * The id serves as both the season's own id and its SeasonId; the tier numbers, epochs and
     * points are fixed.
     */
    private fun season(id: String, tier: TierType) =
        Season(id, TimeEpoch(0), Tier(tier, 0, 1, emptyList()), SeasonId(id), Point(0, TimeEpoch(0)))

    /**
     * Ids are the prefix plus the index, for example a0 to a9 for ten, with the index as the epoch
     * and index + 1 as the last value.
     */
    private fun transactions(count: Int, prefix: String) =
        List(count) { Transaction("$prefix$it", TimeEpoch(it.toLong()), it + 1) }

    /** Serves each season's pages and records which were asked for. */
    private class Repository(private val pages: Map<Pair<String, Int>, List<Transaction>>) : LoyaltyRepository {
        val seasons = mutableListOf<Season>()
        /**
         * Records each token and page asked for, in order; the tests use its size to tell that a
         * load has reached the repository.
         */
        val asked = mutableListOf<Pair<String, Int>>()
        override suspend fun getSeasons(): List<Season> = seasons
        override suspend fun getTransactions(paginationToken: String, page: Int, pageSize: Int): List<Transaction> {
            asked += paginationToken to page
            // Pages not in the map come back empty, as s1 does in the second test, and pageSize is
            // not used.
            return pages[paginationToken to page].orEmpty()
        }
        /**
         * Each of these throws IllegalStateException if reached.
         */
        override suspend fun getStoreItems(): List<StoreCategory> = error("unused")
        override suspend fun getScoreOfRide(rideId: String): LoyaltyScoreOfRide = error("unused")
        override suspend fun getLoyaltyHome(): LoyaltyHome = error("unused")
        override suspend fun getLoyaltyFAQ(): List<FaqItem> = error("unused")
        override suspend fun signUp(loyaltySignUp: LoyaltySignUp) = error("unused")
        override suspend fun getTransactionId(storeItemId: String): TransactionId = error("unused")
        override suspend fun finalizePurchase(transactionId: TransactionId): LoyaltyPurchasedItem = error("unused")
        override suspend fun getPurchaseHistoryList(page: Int, pageSize: Int): List<LoyaltyPurchasedItem> = error("unused")
    }

    /** The stars history view model as the loyalty module hands it to its screen. */
    private fun viewModel(repository: LoyaltyRepository): LoyaltyTransactionViewModel =
        koinApplication { modules(createLoyaltyModule(), module { single<LoyaltyRepository> { repository } }) }.koin.get()

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the condition holds, so work queued behind it has run before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("state never settled", condition())
    }

    @Test
    fun starsHistoryPagesThroughASeasonThenOpensTheNextUnderItsHeader() {
        val repository = Repository(
            mapOf(
                ("s1" to 1) to transactions(10, "a"),
                ("s1" to 2) to transactions(3, "b"),
                ("s2" to 1) to transactions(2, "c"),
            )
        )
        repository.seasons += listOf(season("s1", TierType.MOON), season("s2", TierType.SUN))
        val viewModel = viewModel(repository)
        viewModel.stateLiveData().observeForever { }

        // The first page of s1 gives one header plus ten rows, 11 items from a single request.
        awaitUntil { repository.asked.size == 1 && viewModel.currentState.transactionItems.data?.size == 11 }
        val first = viewModel.currentState
        assertEquals(TransactionHeaderItem("s1", TierType.MOON), first.transactionItems.data!!.first())
        // hasMore is true after a page of ten rows.
        assertTrue(first.hasMore)

        // A full page keeps the season open: the next load asks for its second page.
        val loads = launchLoad(viewModel)
        awaitUntil { loads.isCompleted && repository.asked.size == 2 }
        assertEquals("s1" to 2, repository.asked[1])
        // 11 items plus the 3 rows of page two make 14, and that three-row page leaves hasMore
        // false.
        assertEquals(14, viewModel.currentState.transactionItems.data!!.size)
        assertFalse(viewModel.currentState.hasMore)

        // A short page ended s1, so the next load opens s2 under its own header.
        val next = launchLoad(viewModel)
        awaitUntil { next.isCompleted && repository.asked.size == 3 }
        assertEquals("s2" to 1, repository.asked[2])
        val items = viewModel.currentState.transactionItems.data!!
        // s2's header lands at index 14, after s1's 14 items, with its two rows at 15 and 16.
        assertEquals(TransactionHeaderItem("s2", TierType.SUN), items[14])
        assertEquals(listOf("c0", "c1"), items.drop(15).map { (it as TransactionDefaultItem).title })
        assertEquals(SeasonId("s2"), viewModel.currentState.seasonId)
    }

    @Test
    fun aSeasonWithNoTransactionsGetsAnEmptyRowBeforeTheNextHeader() {
        // s1 has no pages here, so its first request returns an empty list.
        val repository = Repository(mapOf(("s2" to 1) to transactions(1, "c")))
        repository.seasons += listOf(season("s1", TierType.EARTH), season("s2", TierType.MOON))
        val viewModel = viewModel(repository)
        viewModel.stateLiveData().observeForever { }
        // The first request, s1 page 1, comes back empty, which already leaves hasMore false.
        awaitUntil { repository.asked.size == 1 && !viewModel.currentState.hasMore }

        val load = launchLoad(viewModel)
        awaitUntil { load.isCompleted && repository.asked.size == 2 }
        val items = viewModel.currentState.transactionItems.data!!
        assertEquals(TransactionHeaderItem("s1", TierType.EARTH), items[0])
        // An EmptyItem sits between s1's header and s2's header.
        assertEquals(EmptyItem, items[1])
        assertEquals(TransactionHeaderItem("s2", TierType.MOON), items[2])
    }
}

/**
 * Starts loadTransactions on MainScope, whose dispatcher runs on the main looper under
 * Robolectric, so the load makes progress as awaitUntil idles that looper. The returned Job lets
 * tests check isCompleted.
 */
private fun launchLoad(viewModel: LoyaltyTransactionViewModel) =
    MainScope().launch { viewModel.loadTransactions() }
