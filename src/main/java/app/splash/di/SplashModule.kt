package app.splash.di

import app.init.InitApi
import app.init.InitRepository
import app.init.InitUseCase
import app.init.OptionalUpdateCache
import app.init.OptionalUpdateCacheImpl
import app.init.OptionalUpdateRepositoryImpl
import app.init.RemoteInitRepository
import app.init.TacApi
import app.init.TacRepository
import app.init.TacRepositoryImpl
import app.remote.UpdateRepository
import app.session.ReceiptFetcher
import app.session.ReceiptWorkScheduler
import app.update.OptionalUpdateViewModel
import splash.startup.AppConfigUseCase
import splash.startup.AppOpenLogger
import splash.DestinationResolver
import splash.GooglePlayServicesAvailabilityUseCase
import splash.SplashViewModel
import splash.TacViewModel
import splash.UpdateDeviceInfo
import taxi.tap30.api.InitialApi
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module for Splash feature classes.
 * */
fun splashModule() = module {
    /**
     * initial api.
     * */
    single { get<Retrofit>().create(InitialApi::class.java) }

    /**
     * tac api.
     * */
    single { get<Retrofit>().create(TacApi::class.java) }

    /**
     * checks google play availability.
     * */
    single { GooglePlayServicesAvailabilityUseCase(get()) }

    /**
     * Use-case for updating device information in backend based on provided user.
     *
     * @property deviceInfoClient api dependency for updating device info
     * @property userRepository repository for current user
     * */
    single { UpdateDeviceInfo(get(), get()) }

    /**
     * A repository for [TacViewModel].
     * */
    single<TacRepository> { TacRepositoryImpl(get()) }

    // A factory, so each resolve gives a new logger. Any state it holds is not kept between splash
    // screens.
    factory { AppOpenLogger(get()) }

    /**
     * Use-case for resolving app destination.
     *
     * @see SplashViewModel
     * */
    factory {
        // The UpdateRepository here is the single OptionalUpdateRepositoryImpl, so it is the same
        // instance that InitUseCase and OptionalUpdateViewModel receive.
        DestinationResolver(updateRepository = get())
    }

    /**
     * ViewModel for presenting splash app state.
     *
     */
    factory {
        // A factory, so each resolve yields a new SplashViewModel with its own state. Every named
        // argument is resolved by type, so each type needs exactly one binding across the loaded
        // modules.
        SplashViewModel(
            context = androidContext(),
            appRepository = get(),
            accountManager = get(),
            userRepository = get(),
            checkGooglePlay = get(),
            tacRepository = get(),
            initUseCase = get(),
            destinationBuilder = get(),
            getRideStatusV22Interface = get(),
            getPaymentSetting = get(),
            appOpenEventLoggerUseCase = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // A factory, so each resolve gives a new TacViewModel. It shares the single TacRepository
    // bound above.
    factory { TacViewModel(get(), get()) }

    /**
     * This class is for handling all init api dependencies and behaviours
     * */
    factory {
        // A factory, so each resolve builds a new InitUseCase. All of its dependencies must
        // already be registered, here or in other loaded modules, or resolution fails at runtime
        // rather than at compile time.
        InitUseCase(
            initRepository = get(),
            getAppConfigUseCase = get(),
            appConfigDataStore = get(),
            userRepository = get(),
            setReferralDataStore = get(),
            torvaVexConfigDataStore = get(),
            rideRepository = get(),
            tripRouteDataStore = get(),
            tipDataStore = get(),
            isGallaRoDataStore = get(),
            setRideUseCase = get(),
            rideRequestDataStore = get(),
            shareRideDataStore = get(),
            callCenterNumberDataStore = get(),
            rideRatingInfoDataStore = get(),
            ridePollingJobScheduler = get(),
            userDataStore = get(),
            appRepository = get(),
            updateRepository = get(),
            receiptDataStore = get(),
            safetyDataStore = get(),
            rateDataStore = get(),
            chabokAgent = get(),
            safetySendUserLocationUseCase = get(),
            blockStateUseCase = get(),
            matomoAgent = get(),
            webEngageAgent = get(),
            appMetricaAgent = get(),
            deviceInfoRepository = get(),
            saveSosDataUseCase = get()
        )
    }

    /**
     * Receipt fetcher backed by [ReceiptWorkScheduler].
     * */
    single<ReceiptFetcher> { ReceiptWorkScheduler(androidContext()) }

    /**
     * A Repository or Data layer for init api.
     * */
    single<InitRepository> { RemoteInitRepository(get()) }

    // Built fresh on every resolve. Each InitUseCase that asks for it gets its own
    // AppConfigUseCase instance, so no per-call state is shared between them.
    factory {
        AppConfigUseCase(
            appRepository = get(),
            updateChatMessagingConfig = get(),
            matomoAgent = get(),
            webEngageAgent = get(),
            appMetricaAgent = get()
        )
    }

    /**
     * Initial api.
     * */
    factory<InitApi> { get<Retrofit>().create(InitApi::class.java) }

    /**
     * Optional update cache.
     *
     * @see [OptionalUpdateRepositoryImpl]
     * */
    single<OptionalUpdateCache> { OptionalUpdateCacheImpl(get()) }

    /**
     * Optional update repository.
     *
     * @see OptionalUpdateRepositoryImpl
     * */
    single<UpdateRepository> { OptionalUpdateRepositoryImpl(get()) }

    /**
     * [OptionalUpdateViewModel] for updating feature.
     *
     * @see OptionalUpdateInfo
     * @see UpdateRepository
     */
    factory { (optionalUpdateInfo: OptionalUpdateInfo) ->
        OptionalUpdateViewModel(
            optionalUpdateInfo = optionalUpdateInfo,
            updateRepository = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
