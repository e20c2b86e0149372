package taxi.tap30.passenger.feature.home.newridepreview

import app.account.AccountManager2
import app.datamodel.TorvaVexServiceFeaturesConfig
import app.di3.coreKoinModule
import app.di5.networkModule
import app.pricing3.surgeModule
import app.res.homeModule
import app.torvavex.TorvaVexConfigDataStore
import backend.signIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import preferences.PrefDelegate
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceGuide
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig
import torvavex.torvaVexModule
import ui.rules.getAllKoinModules

/**
 * The app's own modules of the ride preview (the HTTP client pointed at the stand-in server), for
 * a signed-in passenger whose app knows the services the server offers, as init leaves them in
 * the config store.
 */
fun startPreviewKoin(phoneNumber: String): Koin {
    StartSetup.backend
    val app = RuntimeEnvironment.getApplication()
    PrefDelegate.init(app)
    stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
    val koin = startKoin {
        androidContext(app)
        modules(getAllKoinModules() + coreKoinModule() + networkModule() + homeModule() + torvaVexModule() + surgeModule())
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
    return koin
}
