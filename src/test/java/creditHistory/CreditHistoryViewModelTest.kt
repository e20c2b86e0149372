package creditHistory

// Parked: the history's dates go through threetenabp's zone rules, which it reads from the app's
// assets (org/threeten/bp/TZDB.dat, in the library's AAR); the build does not put AAR assets in the
// app yet. Move to src/test/java once it does.

import app.account.AccountManager2
import backend.signedInOnTheApp
import loadable.isLoaded
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.StartSetup
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The credit history screen's view model on the app's own Koin graph: the server's credit changes, newest first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreditHistoryViewModelTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun historyListsTheTopUpsNewestFirst() {
        val phoneNumber = "09125550003"
        val backend = StartSetup.backend
        backend.signedInOnTheApp(phoneNumber)
        val client = OkHttpClient()
        val token = GlobalContext.get().get<AccountManager2>().getAuthToken()!!
        for (amount in listOf(50_000, 200_000)) {
            val transaction = client.newCall(
                Request.Builder().url(backend.baseUrl() + "v2/payment/online").header("x-authorization", token)
                    .post("""{"paymentInfo":{"amount":$amount,"source":"APP"}}""".toRequestBody("application/json".toMediaType())).build()
            ).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getJSONObject("paymentTransaction") }
            client.newCall(Request.Builder().url(transaction.getString("url") + "?token=" + transaction.getString("token")).build()).execute().close()
        }

        val history = GlobalContext.get().get<CreditHistoryViewModel>()
        history.stateLiveData().observeForever { }
        StartSetup.settle { history.currentState.creditHistory.isLoaded() }

        assertEquals(listOf(200_000, 50_000), history.currentState.creditHistory.data!!.map { it.amount })
    }
}
