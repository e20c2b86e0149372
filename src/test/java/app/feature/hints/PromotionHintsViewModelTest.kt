/*
 * Connects PromotionHintsViewModel to CoroutineHintsDataStore over a recording HintApi. Each
 * getAndUpdateHints fetch feeds the view model's promotions. Marking a promotion seen drops it
 * from the list and reports its key once through viewHints. A later fetch that still returns that
 * promotion does not bring it back.
 */
package app.feature.hints

import android.app.Application
import android.os.Looper
import app.passenger.data.CoroutineHintsDataStore
import dispatcher.coroutineDispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Success
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.GetHintsDto
import taxi.tap30.api.Hint
import taxi.tap30.api.HintApi
import taxi.tap30.api.HintKey
import taxi.tap30.api.ViewHintsRequest
import taxi.tap30.api.VoidDto

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionHintsViewModelTest {

    private class Api(private val promotions: List<String>) : HintApi {
        /**
         * Holds one entry per viewHints call, each with the keys that call was sent.
         */
        val viewed = mutableListOf<List<String>>()
        /**
         * Always answers with the configured keys as general hints, so the second fetch still
         * includes cashback.
         */
        override suspend fun getHints(): ApiResponse<GetHintsDto> =
            ApiResponse("OK", GetHintsDto(promotions = promotions.map { Hint.GeneralHint(HintKey(it)) }))
        override suspend fun fulfillHints(key: String): ApiResponse<VoidDto> = ApiResponse("OK", VoidDto("OK"))
        override suspend fun viewHints(viewHintsRequest: ViewHintsRequest): ApiResponse<VoidDto> {
            viewed += viewHintsRequest.keys
            return ApiResponse("OK", VoidDto("OK"))
        }
    }

    /**
     * Pumps the main looper every 10 ms for up to 5 seconds until the condition holds, then
     * asserts it, so a timeout fails with a message.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("state never settled", condition())
    }

    /**
     * Returns null while promotions is not Success, so comparing it with a list keeps waiting
     * through Loading.
     */
    private fun keys(viewModel: PromotionHintsViewModel) =
        (viewModel.currentState.promotions as? Success)?.data?.map { it.key.value }

    @Test
    fun promotionsShowWhatTheServerSentAndASeenOneLeavesForGood() {
        val api = Api(listOf("cashback", "weekend"))
        val store = CoroutineHintsDataStore(api)
        val viewModel = PromotionHintsViewModel(store, coroutineDispatcherProvider())
        viewModel.stateLiveData().observeForever { }

        runBlocking { store.getAndUpdateHints() }
        awaitUntil { keys(viewModel) == listOf("cashback", "weekend") }

        viewModel.markHintAsSeen("cashback")
        // Both the shorter list and the single viewHints call for cashback must hold before the
        // test moves on.
        awaitUntil { keys(viewModel) == listOf("weekend") && api.viewed == listOf(listOf("cashback")) }

        // A later fetch from the server does not bring the seen promotion back.
        runBlocking { store.getAndUpdateHints() }
        awaitUntil { keys(viewModel) == listOf("weekend") }
        assertEquals(listOf("weekend"), keys(viewModel))
    }
}
