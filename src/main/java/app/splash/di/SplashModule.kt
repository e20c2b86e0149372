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
import splash.UpdateDeviceInfoUseCase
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
    single { UpdateDeviceInfoUseCase(get(), get()) }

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
            appConfigService = get(),
            accountManager = get(),
            userRepository = get(),
            playServicesAvailability = get(),
            tacRepository = get(),
            initUseCase = get(),
            destinationResolver = get(),
            rideStatusObserver = get(),
            task = get(),
            appOpenLogger = get(),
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
            appConfigUseCase = get(),
            appConfigRepository = get(),
            userRepository = get(),
            referralSubmitter = get(),
            preferences = get(),
            rideService = get(),
            tripRouteDataStore = get(),
            tippingStore = get(),
            rideQuery = get(),
            rideSetter = get(),
            rideRequestDataStore = get(),
            shareRideQuery = get(),
            apiClient = get(),
            pairQuery = get(),
            appStateStore = get(),
            userStatusStore = get(),
            appConfigService = get(),
            updateRepository = get(),
            receiptFetcher = get(),
            safetyDataStore = get(),
            ratingStore = get(),
            chabokAgent = get(),
            deviceSecurityChecker = get(),
            blockStateUseCase = get(),
            matomoTracker = get(),
            webEngageManager = get(),
            appMetricaAgent = get(),
            deviceInfoService = get()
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
            service = get(),
            chatConfigUseCase = get(),
            matomoTracker = get(),
            webEngageManager = get(),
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
