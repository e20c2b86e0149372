/*
 * Registers the main app's dependency graph with Koin. invoke adds singletons, per-request
 * factories and view-model definitions to the Module it receives. The nested factory objects build
 * the location clients, the location cache, the announcement and tip view models and the service
 * lookup from other instances resolved out of the same Scope. Definitions are only recorded here
 * and each instance is built when first requested, so the order of registrations does not decide
 * creation order. The two tip view models also need a RideId that the caller passes as a
 * definition parameter.
 */
package app.di5

import android.content.Context
import app.api.ThrowableErrorParser
import app.credit2.GetCredit
import app.datastore.TippingStore
import app.map.LocationCache
import app.passenger.HomePageAnnouncementViewModel
import app.passenger.UserRepository
import app.pricing2.GetTip
import app.pricing2.SubmitTipUseCase
import app.pricing2.TorvaVexServiceLookup
import app.pricing2.CancelTip
import app.remote.AppConfigService
import app.ride.observers.RideSource
import app.ride.tip.TipStatusViewModel
import app.ride.tip.TipViewModel
import app.torvavex.TorvaVexConfigDataStore
import com.google.gson.Gson
import location.AndroidLocationClient
import location.GoogleLocationClient
import location.LocationProviderImp
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.domain.entity.RideId
import datastore.HomePageAnnouncementDataStore
import app.background.BackgroundStatusTracker
import app.di6.IoSchedulerDefinition
import app.di6.MainThreadSchedulerDefinition
import help.HelpViewModel
import app.user2.SetProfileDataStore

/**
 * Implements Function1<Module, Unit> so it can be handed to Koin's module builder as the
 * declaration block, as mainApplicationModule does.
 */
object AppModule : Function1<Module, Unit> {
    /**
     * single entries yield one shared instance per Koin context, factory entries build a new
     * instance on every get, and viewModel entries give an instance tied to the requesting
     * ViewModel owner.
     */
    override fun invoke(module: Module) {
        // Both location clients are singletons, so LocationCacheFactory and any other consumer
        // receive the same client objects.
        module.single<GoogleLocationClient>(null, false, app.di5.AppModule.GoogleLocationClientFactory)
        module.single<AndroidLocationClient>(null, false, app.di5.AppModule.AndroidLocationClientFactory)
        // This factory reads no parameters, so callers request it without arguments.
        module.viewModel<HomePageAnnouncementViewModel>(
            null,
            app.di5.AppModule.HomePageAnnouncementViewModelFactory
        )
        // Callers asking for LocationCache get a LocationProviderImp, and because this is a single
        // every consumer shares one cache.
        module.single<LocationCache>(null, false, app.di5.AppModule.LocationCacheFactory)
        // Factory binding: each request builds a new lookup over the shared
        // TorvaVexConfigDataStore.
        module.factory<TorvaVexServiceLookup>(null, app.di5.AppModule.TorvaVexServiceLookupFactory)
        // A caller must supply the ride id as a parameter when requesting this view model; a plain
        // request without it fails inside TipStatusViewModelFactory.
        module.viewModel<TipStatusViewModel>(
            null,
            app.di5.AppModule.TipStatusViewModelFactory
        )
        // The same rule as for TipStatusViewModel applies: each request has to pass the RideId it
        // refers to.
        module.viewModel<TipViewModel>(
            null,
            app.di5.AppModule.TipViewModelFactory
        )

        // The app-wide definitions of this package: navigators, deep links, error parsing,
        // dispatchers, ride notifications and the stores and view models the main screen uses.
        module.single(definition = HomePageAnnouncementDataStoreDefinition)
        module.single(definition = ChatNotificationIntentBuilderDefinition)
        module.single(definition = UpdateProfileBitmapUseCaseFactory)
        module.single(definition = ApiConfigDefinition)
        // Registered as a factory, so every injection point receives its own instance from
        // DeepLinkNavigatorDefinition, unlike the DeepLinkManagerDefinition single below.
        module.factory(definition = DeepLinkNavigatorDefinition)
        module.single(definition = ThrowableErrorParserDefinition)
        module.single(definition = CouponApiDefinition)
        module.single(definition = CoroutineDispatcherDefinition)
        module.single(definition = CrashUncaughtExceptionHandlerDefinition)
        module.single(definition = DeepLinkManagerDefinition)
        module.single(definition = MyLocationControllerDefinition)
        module.single(definition = GetShowUpNotificationDefinition)
        module.factory(definition = WorkerFactoryDefinition)
        module.single(definition = GetTipDefinition)
        module.viewModel(definition = PassengerReferralViewModelDefinition)
        module.single(definition = ProfileBitmapTargetDefinition)
        module.single(definition = ApiErrorParserDefinition)
        module.viewModel(definition = PDReferralViewModelDefinition)
        module.single(definition = NavigatorDefinition)
        module.single(definition = ConfigStoreDefinition)
        module.single(definition = AppNavigatorDefinition)
        module.single(definition = RateNavigatorDefinition)
        module.single(definition = EventStoreDefinition)
        module.single(definition = ReminderSettingSourceDefinition)
        module.single(definition = BrateNorNavigatorDefinition)
        module.single(definition = TripRouteDataStoreDefinition)
        module.single(definition = LocaleLifecycleCallbacksDefinition)
        module.viewModel(definition = ResultViewModelDefinition)
        module.single(definition = LoyaltyBannerDataStoreDefinition)
        module.factory(definition = ResendEmailVerificationUseCaseDefinition)
        module.viewModel(definition = SafetyVersionViewModelDefinition)
        module.single(definition = UpdatePaymentSettingAfterRideDefinition)
        module.factory(definition = SetCallCenterNumberUseCaseDefinition)
        module.single(definition = LoyaltyStoreDefinition)
        module.single(definition = GetRideNotificationDataDefinition)
        module.single(definition = CancelTipDefinition)
        module.single(definition = PushedNotificationStoreDefinition)
        module.factory(definition = SaveSosDataUseCaseDefinition)
        module.factory(definition = TripStateDefinition)
        module.viewModel(definition = MyLocationComponentViewModelDefinition)
        module.single(definition = TipApiProvider)
        module.single(definition = RideImageUpdaterDefinition)
        module.single(definition = RideNotificationMicroServiceDefinition)
        module.single(definition = GetShowUpWaitingTimerDefinition)
        module.single(definition = ValdeTroMicroServiceDefinition)
        module.single(definition = FullPageAnnouncementDataStoreDefinition)
        module.factory(definition = NextStepProviderDefinition)
        module.viewModel(definition = LocationMapViewModelDefinition)
        module.single(definition = LocationTrackerDefinition)
        module.single(definition = VibratorDefinition)
        module.single(definition = RideRequestFlagsDefinition)
        module.single(definition = TorvaVexErrorParserDefinition)
        module.viewModel(definition = FullPageAnnouncementViewModelDefinition)
        module.single(definition = RideLauncherDefinition)
        module.single(definition = ChatNavigatorDefinition)
        // HelpViewModel takes no dependencies, so an inline lambda serves here instead of a named
        // definition object.
        module.viewModel { HelpViewModel() }
        module.viewModel(definition = FaqViewModelDefinition)
        module.factory(definition = GetProfileUseCaseDefinition)
        // SetProfileDataStore and BackgroundStatusTracker each take one dependency resolved by
        // type with get(). The store is rebuilt on each request, while the tracker is shared.
        module.factory { SetProfileDataStore(get()) }
        module.single { BackgroundStatusTracker(get()) }
        module.single(definition = IoSchedulerDefinition)
        module.single(definition = MainThreadSchedulerDefinition)
    }

    /**
     * Needs only the Android Context registered in the scope; the lookup passes no qualifier and
     * reads no parameters.
     */
    object AndroidLocationClientFactory : Function2<Scope, ParametersHolder, AndroidLocationClient> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidLocationClient = AndroidLocationClient(
            scope.get<Context>(Context::class, null, null)
        )
    }

    /**
     * Builds the concrete LocationProviderImp behind the LocationCache type from five shared
     * dependencies.
     */
    object LocationCacheFactory : Function2<Scope, ParametersHolder, LocationCache> {
        /**
         * Each scope.get resolves by class with no qualifier, so the unqualified definition of
         * that type is used. If any one of the five cannot be resolved, creating the LocationCache
         * fails.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): LocationCache = LocationProviderImp(
            scope.get<AndroidLocationClient>(AndroidLocationClient::class, null, null),
            scope.get<GoogleLocationClient>(GoogleLocationClient::class, null, null),
            scope.get<AppConfigService>(AppConfigService::class, null, null),
            scope.get<Context>(Context::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
    }

    /**
     * Gets its only dependency, HomePageAnnouncementDataStore, from the scope. Each view model
     * owner gets its own view model over that store.
     */
    object HomePageAnnouncementViewModelFactory : Function2<Scope, ParametersHolder, HomePageAnnouncementViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): HomePageAnnouncementViewModel =
            HomePageAnnouncementViewModel(
                scope.get<HomePageAnnouncementDataStore>(HomePageAnnouncementDataStore::class, null, null)
            )
    }

    /**
     * Works like AndroidLocationClientFactory but for the Google client: one Context argument,
     * with no parameters read.
     */
    object GoogleLocationClientFactory : Function2<Scope, ParametersHolder, GoogleLocationClient> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleLocationClient = GoogleLocationClient(
            scope.get<Context>(Context::class, null, null)
        )
    }

    /**
     * Runs for every request of TorvaVexServiceLookup, since the binding is a factory, so the
     * TorvaVexConfigDataStore argument is resolved again each time.
     */
    object TorvaVexServiceLookupFactory : Function2<Scope, ParametersHolder, TorvaVexServiceLookup> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): TorvaVexServiceLookup = TorvaVexServiceLookup(
            scope.get<TorvaVexConfigDataStore>(TorvaVexConfigDataStore::class, null, null)
        )
    }

    // The ride id is supplied as the first definition parameter.
    object TipStatusViewModelFactory : Function2<Scope, ParametersHolder, TipStatusViewModel> {
        /**
         * elementAt(0, RideId::class) reads the first parameter as a RideId and passes only its id
         * field on. A missing or differently typed first parameter makes resolution fail. The
         * error parser and the submit and cancel tip use cases come from the scope.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): TipStatusViewModel = TipStatusViewModel(
            parameters.elementAt<RideId>(0, RideId::class).id,
            scope.get<ThrowableErrorParser>(ThrowableErrorParser::class, null, null),
            scope.get<SubmitTipUseCase>(SubmitTipUseCase::class, null, null),
            scope.get<CancelTip>(CancelTip::class, null, null)
        )
    }

    // The ride id is supplied as the first definition parameter.
    object TipViewModelFactory : Function2<Scope, ParametersHolder, TipViewModel> {
        /**
         * Takes the ride id the same way as TipStatusViewModelFactory, then pulls the ride source,
         * the tipping store, GetCredit and GetTip from the scope.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): TipViewModel = TipViewModel(
            parameters.elementAt<RideId>(0, RideId::class).id,
            scope.get<RideSource>(RideSource::class, null, null),
            scope.get<TippingStore>(TippingStore::class, null, null),
            scope.get<GetCredit>(GetCredit::class, null, null),
            scope.get<GetTip>(GetTip::class, null, null)
        )
    }
}
