/*
 * Runs SurgePriceChangeViewModel against a local StandInBackend. Koin is built from surgeModule
 * plus a Retrofit that sends the signed-in account's token on every call. Each test asks to be
 * told when a service gets cheaper and polls until the button state settles. It then checks both
 * that state and the subscriptions the backend kept.
 */
package app.pricing3

import android.app.Application
import android.os.Looper
import app.api.ThrowableErrorParser
import app.error.ErrorMessageParser
import backend.StandInBackend
import backend.signIn
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Failure
import resource.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.domain.entity.Coordinates

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurgePriceChangeViewModelTest {

    /**
     * Each test instance gets a new backend, which tearDown closes.
     */
    private val backend = StandInBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.close()
    }

    /**
     * Signs the number in first, so the token exists before the client that attaches it is built.
     */
    private fun viewModel(phoneNumber: String): SurgePriceChangeViewModel {
        val app = RuntimeEnvironment.getApplication()
        val token = backend.signIn(phoneNumber)
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        startKoin {
            androidContext(app)
            modules(surgeModule(), module {
                single<Retrofit> {
                    // An OkHttp interceptor adds the token to every request in the x-authorization
                    // header.
                    Retrofit.Builder().baseUrl(backend.baseUrl())
                        .client(OkHttpClient.Builder().addInterceptor { chain ->
                            chain.proceed(chain.request().newBuilder().header("x-authorization", token).build())
                        }.build())
                        .addConverterFactory(GsonConverterFactory.create()).build()
                }
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
                single<ThrowableErrorParser> { ErrorMessageParser(app) }
            })
        }
        // The view model is resolved from the global Koin just started, so surgeModule must
        // provide it.
        return GlobalContext.get().get()
    }

    /**
     * Idles the main looper every 20 ms until the button state is Success or Failure, or 10
     * seconds pass. On timeout it simply returns, and the state check then fails.
     */
    private fun SurgePriceChangeViewModel.awaitAnswer() {
        val end = System.currentTimeMillis() + 10_000
        while (currentState.notifyPriceChangeButtonState !is Success && currentState.notifyPriceChangeButtonState !is Failure &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val route = Coordinates(35.70, 51.40) to listOf(Coordinates(35.75, 51.45))

    @Test
    fun askingToHearOfALowerPriceKeepsTheSubscriptionAndShowsTheServersAnswer() {
        val viewModel = viewModel("09120000011")

        viewModel.priceChangeNotifyRequested(SurgePriceChangeRequestInfo(route.first, route.second, "NORMAL", 420_000))
        viewModel.awaitAnswer()

        val answer = viewModel.currentState.notifyPriceChangeButtonState
        assertTrue(answer.toString(), answer is Success)
        assertEquals("We will let you know when Classic costs less than 420000 IRR", (answer as Success).data.message)
        // Calling single() also shows that exactly one subscription was kept, since the backend is
        // new for this test.
        val kept = backend.priceChangeSubscriptions.single()
        assertEquals("NORMAL" to 420_000L, kept.serviceType to kept.price)
        assertEquals(backend.account("09120000011"), kept.passenger)
    }

    @Test
    fun aServiceTheServerDoesNotOfferFailsWithItsMessage() {
        val viewModel = viewModel("09120000012")

        // HELICOPTER is a service type the backend does not offer, so its error message becomes
        // the Failure's title.
        viewModel.priceChangeNotifyRequested(SurgePriceChangeRequestInfo(route.first, route.second, "HELICOPTER", 420_000))
        viewModel.awaitAnswer()

        val answer = viewModel.currentState.notifyPriceChangeButtonState
        assertTrue(answer.toString(), answer is Failure)
        assertEquals("No such service: HELICOPTER", (answer as Failure).title)
        // A failed request leaves no subscription behind.
        assertTrue(backend.priceChangeSubscriptions.isEmpty())
    }
}
