package taxi.tap30.passenger.feature.home.newridepreview

import android.app.Application
import app.account.AccountManager2
import app.di3.coreKoinModule
import app.di5.networkModule
import app.datamodel.TorvaVexServiceFeaturesConfig
import app.torvavex.TorvaVexConfigDataStore
import app.pricing3.surgeModule
import app.res.homeModule
import backend.signIn
import obtelio.TorvaVexData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import preferences.PrefDelegate
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Resource
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import taxi.tap30.passenger.domain.entity.Coordinates
import torvavex.torvaVexModule
import ui.rules.getAllKoinModules

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorvaVexViewModelTest {

    @After
    fun tearDown() {
        StartSetup.backend.previewServices.values.forEach { it.surgeFactor = 1.0 }
        stopKoin()
    }

    /**
     * The preview view model from the app's own modules (the HTTP client pointed at the stand-in
     * server), for a signed-in passenger whose app knows the services the server offers (as init
     * leaves them in the config store).
     */
    private fun signedInViewModel(phoneNumber: String): TorvaVexViewModel {
        StartSetup.backend
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        val koin = startKoin {
            androidContext(app)
            modules(
                getAllKoinModules() + coreKoinModule() + networkModule() + homeModule() + torvaVexModule() + surgeModule()
            )
        }.koin
        koin.get<AccountManager2>().addAccount(StartSetup.backend.signIn(phoneNumber), phoneNumber)
        koin.get<TorvaVexConfigDataStore>().config = TorvaVexServicesConfig(
            "IRR",
            StartSetup.backend.previewServices.mapValues { (_, service) ->
                TorvaVexServiceConfig(
                    service.title, service.categoryKey, "#FF6600", "", "Request", TorvaVexServiceGuide(service.title, emptyList()), "",
                    TorvaVexServiceFeaturesConfig(emptyMap(), emptyMap()), null, null, service.destinationsLimit, true, null
                )
            }
        )
        return koin.get<TorvaVexViewModel>().also { it.stateLiveData() }
    }

    private fun TorvaVexViewModel.preview(request: TorvaVexRequestData): Resource<TorvaVexData>? {
        setRequestParams(request)
        StartSetup.settle { torvaVex.value is Resource.Success || torvaVex.value is Resource.Failure }
        return torvaVex.value
    }

    private val origin = Coordinates(35.70, 51.40)
    private val destination = Coordinates(35.75, 51.45)

    @Test
    fun aRouteGetsEachServicesPriceAndTheFirstServiceIsReadyToRequest() {
        StartSetup.backend.previewServices.getValue("PLUS").surgeFactor = 1.5
        val viewModel = signedInViewModel("09120000021")

        val preview = viewModel.preview(TorvaVexRequestData(origin, listOf(destination), null, 10, false))

        assertTrue(preview.toString(), preview is Resource.Success)
        val services = preview!!.data!!.torvaVex.categories.single().services
        assertEquals(listOf("NORMAL", "PLUS"), services.map { it.key.key })
        val request = viewModel.requestRideInfo!!
        assertEquals("NORMAL", request.serviceKey.key)
        assertEquals(services[0].prices.first().passengerShare, request.expectedPassengerShare)
        assertEquals(10, request.waitingTime)
        assertTrue(request.token!!.startsWith("preview-"))

        // The surged service offers to tell the passenger when its price comes down.
        viewModel.selectedTorvaVexService(services[1])
        val priceChange = viewModel.currentSurgePriceChangeRequestInfo()!!
        assertEquals("PLUS", priceChange.serviceType)
        assertEquals(services[1].prices.first().passengerShare.toInt(), priceChange.price)
        assertTrue(services[1].surgePricingInfo!!.probablePriceChange != null)
        assertEquals(null, services[0].surgePricingInfo)
    }

    @Test
    fun aRouteTheServerRefusesShowsItsMessageAndNoServiceIsSelected() {
        val viewModel = signedInViewModel("09120000022")

        val preview = viewModel.preview(TorvaVexRequestData(origin, emptyList(), null, 0, false))

        assertTrue(preview.toString(), preview is Resource.Failure)
        assertEquals("A ride needs an origin and a destination", (preview as Resource.Failure).title)
        assertEquals(null, viewModel.requestRideInfo)
    }
}
