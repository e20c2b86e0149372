/*
 * Builds the app's dependency graph on a Koin Module: each definition tells Koin how to construct
 * one type, either as a single that is created on first request and then reused, or as a factory
 * that builds a new object on every request. Constructors take their arguments from the same graph
 * through get(), which throws when nothing matches, or getOrNull(), which passes null instead. All
 * Retrofit API interfaces are generated from the one Retrofit resolved from the graph and handed
 * to the services that call the network. A trust manager that delegates to the platform is built
 * once, when the module is applied, and is exposed both as an array and as a single manager.
 * Singles and factories resolve lazily, so the order of definitions does not matter; only which
 * definitions exist does.
 */
package app.di6

import app.account.AccountManager2
import account.deletion.DeleteAccountUseCase
import api.models.AppActions
import actions.NotificationAction
import actions.SubscribeTask
import datastore.BrateNorAdsDataStore
import analytics.AnalyticsTracker
import android.accounts.AccountManager
import android.content.Context
import app.callcenter.ApiClient
import appconfig.AppConfigDataStore
import appsession.AppSessionState
import api.models.CancellationNavigator
import cancellation.CancellationReasonsDataSource
import api.models.CancellationRideState
import app.credit2.CreditDataStore
import app.credit2.GetCredit
import app.credit2.GetCreditUseCase
import app.credit2.SetCreditDataUseCase
import app.crash.AppDataStore
import app.crash.FcmTokenSetter
import app.api.ThrowableErrorParser
import app.notification.EventDispatcher
import app.gallaro.map.GallaRoMapController
import interactor.ProfileInteractor
import app.map.LocationCache
import maplabel.MapLabelHelper
import app.map.label.RideMapPresenter
import app.security.checks.GallaRoNotificationDismissHandler
import notifications.NotificationBuilder
import org.koin.core.module.Module
import polling.RidePollingConfig
import scheduler.RidePollingJobScheduler
import app.pricing2.GetRideStatus
import app.pricing2.GetRideStatusV22
import app.pricing2.SubmitTipUseCase
import app.pricing2.RideReceiptUseCase
import app.pricing2.RideStatusWrapperUseCase
import app.datamodel.ProfileStore
import push.ChabokAgent
import pushprefs.PushPreferences
import app.queries.AppStartFromQuery
import app.queries.AppVersionQuery
import app.queries.BooleanQuery
import app.queries.CancellationReasonsQuery
import app.queries.IntegerPairQuery
import app.queries.OptionalUpdateInfoQuery
import app.queries.RatingQuestionsQuery
import app.queries.RideQuery
import app.queries.ShareRideQuery
import app.queries.ShowUpTimeNotificationsQuery
import app.queries.TripRouteQuery
import app.rating2.RatingStore
import app.session.ReferralSubmitter
import repositories.RideRequestRepository
import app.passenger.UserRepository
import retrofit2.Retrofit
import ride.PriceInfoUpdateFrequencyUseCase
import ride.TorvaVexUseCase
import ride.SubmitUrgentRideUseCase
import riderequest.GetActiveRideRequestUseCase
import riderequest.RidePreviewConfigDataStore
import riderequest.RideRemoteSource
import riderequest.RideRequestApi
import riderequest.RideRequestDataStore
import app.ride.tip.AuthInterceptor
import app.ride.tip.TipRepository
import app.remote.AppConfigService
import app.remote.DeviceInfoService
import app.remote.FirstImpressionService
import app.remote.NewsService
import app.remote.PaymentService
import app.remote.ReferralService
import app.remote.RideService
import app.remote.SearchService
import app.remote.ShareRideReminderService
import app.remote.SollaNorRepository
import app.remote.SmartLocationFavoriteService
import app.remote.SmartLocationService
import app.remote.TicketService
import services.UserService
import analytics5.SessionStore
import app.widget.SollaNorCallbacks
import app.sos.SaveSosDataUseCase
import app.sos.SosDataStore
import app.remote.RideStorage
import app.datastore.HintsStore
import app.datastore.PrebookStore
import app.datastore.ReferralStore
import app.datastore.TippingStore
import app.subjects.ArrowEventSubject
import app.subjects.BooleanFlagSubject
import app.subjects.BooleanSubject
import app.subjects.BottomSheetStateChangeEventSubject
import app.subjects.BottomSheetStateEventSubject
import app.subjects.MapAnimateRequestSubject
import app.subjects.PlaceSubject
import location.suggestion.SuggestionService
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.api.CreditApi
import taxi.tap30.api.FaqApi
import taxi.tap30.api.FavoriteApi
import taxi.tap30.api.HintApi
import taxi.tap30.api.InitialApi
import taxi.tap30.api.LocationApi
import taxi.tap30.api.NewsApi
import taxi.tap30.api.PaymentApi
import taxi.tap30.api.ReferralApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.SearchApi
import taxi.tap30.api.ServiceCategoriesApi
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.data.NotificationHelper
import trip.TripState
import app.user2.HasProfileUseCase
import app.user2.LogoutUseCase
import app.user2.SendFcmTokenUseCase
import user.SessionTokenUseCase
import app.user2.TokenUploader
import user.UserEvent
import app.user.UserStatusStore
import app.sollanor.SollaNorStore
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Being an object whose type is a function of Module, AppModule is applied by calling it with the
 * target module, as in AppModule(module). Each call registers every definition below on that
 * module again.
 */
internal object AppModule : (Module) -> Unit {
    /**
     * Only registers definitions: apart from the trust manager array built below, nothing is
     * constructed until a consumer first resolves a type.
     */
    override fun invoke(app: Module) {
        // Factory scope means every injection builds a separate TripState. So RideQuery,
        // RatingQuestionsQuery and RidePollingConfig, which are singles taking a tripState, each
        // keep their own instance rather than sharing one. Every argument uses getOrNull(), so
        // TripState is still built when none of those subjects or the animator is registered, and
        // it receives null for each missing one.
        app.factory<TripState> {
            TripState(
                chatSubject = getOrNull(),
                receiveMessagingDynamicSubject = getOrNull(),
                notificationTapDynamicSubject = getOrNull(),
                networkSubject = getOrNull(),
                onConnectionStateChangeSubject = getOrNull(),
                connectionStateSubject = getOrNull(),
                mapPassengerPickupAnimator = getOrNull(),
            )
        }
        app.single<BooleanSubject> { BooleanSubject() }
        app.single<BottomSheetStateChangeEventSubject> { BottomSheetStateChangeEventSubject() }
        // A new use case is built on each request, but it keeps no Koin-managed state of its own.
        // The data lives in whatever creditDataStore resolves to. CreditDataStore is registered
        // further down as a single, which works because Koin resolves lazily.
        app.factory<GetCreditUseCase> {
            GetCreditUseCase(
                creditDataStore = get()
            )
        }
        app.single<BottomSheetStateEventSubject> { BottomSheetStateEventSubject() }
        // Single: the RideStorage created on first request is the one every later request receives
        // for the life of the Koin context.
        app.single<RideStorage> { RideStorage() }
        // The three arguments are resolved by their constructor parameter types. If any has no
        // definition, Koin throws when a SendFcmTokenUseCase is first requested, not when this
        // module is applied.
        app.factory<SendFcmTokenUseCase> {
            SendFcmTokenUseCase(
                passengerRepository       = get(),
                fcmTokenDataStore         = get(),
                updateFcmTokenRemoteSource = get()
            )
        }
        // Factory scope: each injection receives a fresh SollaNorStore, so holders do not see each
        // other's changes through this definition.
        app.factory<SollaNorStore> { SollaNorStore() }
        // As a single, it resolves its three dependencies once, on first request, and keeps those
        // same objects from then on, even if they come from factory definitions.
        app.single<AppStartFromQuery> {
            AppStartFromQuery(
                chabokAgentFactory = get(),
                pushPreferences = get(),
                eventDispatchers = get()
            )
        }
        app.single<ShareRideQuery> { ShareRideQuery() }
        app.single<SollaNorRepository> {
            SollaNorRepository(
                accountManager = get(),
                rideRepository = get(),
                applicationContext = get()
            )
        }
        app.single<SollaNorCallbacks> {
            SollaNorCallbacks(
                updateShortcut = get(),
                updateWidget = get()
            )
        }
        // Factory: every holder gets its own ProfileInteractor.
        app.factory<ProfileInteractor> { ProfileInteractor() }
        // Single subjects (also PlaceSubject and BooleanFlagSubject below) give every holder the
        // same instance, so events pushed by one holder reach the others.
        app.single<ArrowEventSubject> { ArrowEventSubject() }
        app.single<PlaceSubject> { PlaceSubject() }
        // Retrofit generates an implementation of the interface from its annotations. As a
        // factory, create() runs again on every injection and returns a separate proxy each time,
        // whereas the singles below, such as InitialApi, call it once and share the result.
        app.factory<AppUpdateApi> { get<Retrofit>().create(AppUpdateApi::class.java) }
        // A new use case is built per request with freshly resolved dependencies. It needs a
        // definition for each of the three parameter types, or resolution throws.
        app.factory<DeleteAccountUseCase> {
            DeleteAccountUseCase(
                userRepository = get(),
                profileStore = get(),
                applicationContext = get()
            )
        }
        // Same resolution pattern as DeleteAccountUseCase. The throwableErrorParser argument
        // resolves by its parameter type, which the ThrowableErrorParser single below can satisfy
        // if the types match.
        app.factory<HasProfileUseCase> {
            HasProfileUseCase(
                userRepository = get(),
                profileStore = get(),
                throwableErrorParser = get()
            )
        }
        app.factory<FirstImpressionService> { FirstImpressionService() }
        // Factory like AppUpdateApi: a new Retrofit proxy for each injection.
        app.factory<ServiceCategoriesApi> { get<Retrofit>().create(ServiceCategoriesApi::class.java) }
        // All four dependencies are required. Because this is a factory, each holder, such as
        // RidePollingJobScheduler, gets its own instance.
        app.factory<TorvaVexUseCase> {
            TorvaVexUseCase(
                configDataStore = get(),
                rideConfigService = get(),
                appVersionStorage = get(),
                torvaVexApi = get()
            )
        }
        // Only needs appConfigDataStore. The AppConfigDataStore definition further down is a
        // single, so every instance of this factory reads from one store if that is the type
        // resolved.
        app.factory<PriceInfoUpdateFrequencyUseCase> {
            PriceInfoUpdateFrequencyUseCase(
                appConfigDataStore = get()
            )
        }
        app.single<BooleanFlagSubject> { BooleanFlagSubject() }
        // Only mapPassengerPickupAnimator may be absent; the other six must have definitions or
        // the first request throws. context and applicationContext are both resolved by their
        // parameter types, so each gets whatever the graph registers for that type.
        app.single<RideRequestRepository> {
            RideRequestRepository(
                context = get(),
                lifecycleHandler = get(),
                mapPassengerPickupAnimator = getOrNull(),
                analyticsHelper = get(),
                rideStorage = get(),
                logger = get(),
                applicationContext = get()
            )
        }
        // Built with the UserApi single registered below, so every consumer of this repository
        // shares one generated API proxy.
        app.single<UserRepository> {
            UserRepository(
                userApi = get()
            )
        }
        app.single<Void?> { null }

        // Shared by the trust manager array and the X509TrustManager definitions
        val managers: Array<TrustManager> = arrayOf(object : X509TrustManager {
            // Built once, at the moment invoke runs, not lazily. The factory uses the platform
            // default algorithm, and init with a null KeyStore tells it to load the system's
            // default trust store. filterIsInstance keeps only X509 managers, and first() throws
            // NoSuchElementException if there are none. That exception would surface while the
            // module itself is being applied.
            private val platformTrustManager: X509TrustManager =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }
                    .trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()

            // Client-chain checks are passed straight through, so a chain is accepted exactly when
            // the platform manager accepts it. A rejection reaches the caller as the
            // CertificateException the platform manager throws.
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
                platformTrustManager.checkClientTrusted(chain, authType)

            // Server chains follow the same delegation: whatever the system trust store accepts or
            // rejects is the result here, with nothing added or removed.
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
                platformTrustManager.checkServerTrusted(chain, authType)

            // Returns the platform manager's list of accepted issuers as it is.
            override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers
        })
        // The lambda returns the array already built above, so every consumer receives that same
        // array object.
        app.single<Array<TrustManager>> { managers }
        // Returns the system AccountManager for the Context resolved from the graph. It requires a
        // Context definition to resolve.
        app.single<AccountManager> { AccountManager.get(get<Context>()) }
        // Every argument uses getOrNull(), so AccountManager2 is built even when none of its
        // collaborators are registered, and each missing one arrives as null. As a single, those
        // nulls are fixed for the life of the context: definitions loaded after its first request
        // are not picked up.
        app.single<AccountManager2> {
            AccountManager2(
                setRequestHeaders = getOrNull(),
                setAcceptLanguage = getOrNull(),
                setAuthToken = getOrNull(),
                setClientVersion = getOrNull(),
                tokenUploader = getOrNull(),
                uploadFcmToken = getOrNull(),
                uploadLocation = getOrNull(),
                logout = getOrNull(),
                isLoggedIn = getOrNull(),
                isExistingUser = getOrNull(),
                isSafeToRemoveUser = getOrNull(),
                verifyCredentials = getOrNull(),
                preferenceSetter = getOrNull(),
                getProfileInfo = getOrNull(),
                getProfileTicket = getOrNull(),
                setProfileInfo = getOrNull(),
                getCellPhone = getOrNull(),
                getEmail = getOrNull(),
                getFullName = getOrNull(),
                getProfessionId = getOrNull(),
                getProfilePicName = getOrNull(),
                hasProfile = getOrNull(),
                sendRegisterNumberEvent = getOrNull(),
                sendLoginCaptchaToSlices = getOrNull(),
                getCaptchaCode = getOrNull(),
                getCaptchaToken = getOrNull(),
                getWaiveTransferFee = getOrNull(),
                setIsNewRegisteredUser = getOrNull(),
                setAppOpenFrom = getOrNull(),
                getVerificationInfo = getOrNull(),
                setVerificationInfo = getOrNull(),
                getWaiveCancellationFee = getOrNull(),
                getRideParams = getOrNull(),
                setRideParams = getOrNull(),
                setIsAdventureCountable = getOrNull(),
                getIsAdventureCountable = getOrNull(),
                uploadAndroidId = getOrNull()
            )
        }
        app.single<ShowDialogRequestBus> { ShowDialogRequestBus() }
        app.single<BooleanQuery> { BooleanQuery() }
        // Receives its own TripState from the factory above, separate from the ones held by
        // RatingQuestionsQuery and RidePollingConfig.
        app.single<RideQuery> { RideQuery(tripState = get()) }
        // An empty PKCS12 key store. A KeyStore must be loaded before use, and load(null, null)
        // initialises it with no entries.
        app.single<KeyStore> {
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
            }
        }
        // Uses the same platform default algorithm as the trust manager above. The factory is
        // returned uninitialised, so a caller must call init before asking it for trust managers,
        // which otherwise throws IllegalStateException.
        app.single<TrustManagerFactory> {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        }
        // Returns the JVM's default socket factory. getDefault is declared to return
        // SocketFactory, hence the cast.
        app.single<SSLSocketFactory> {
            SSLSocketFactory.getDefault() as SSLSocketFactory
        }
        // Casts the array's only element back to X509TrustManager, so this single and the array
        // single hold the very same delegating manager.
        app.single<X509TrustManager> { managers[0] as X509TrustManager }
        app.single<DeviceInfoService> {
            DeviceInfoService(
                context = get()
            )
        }
        app.single<RatingQuestionsQuery> {
            RatingQuestionsQuery(
                tripState = get(),
                getConfigData = get()
            )
        }
        // Positional get() calls: each argument is resolved by the type of the constructor
        // parameter at that position, so all three parameter types need definitions.
        app.single<AppVersionQuery> {
            AppVersionQuery(
                get(),
                get(),
                get()
            )
        }
        // From here on, the Retrofit interfaces are singles: create() runs once, on first request,
        // and the proxy is shared.
        app.single<InitialApi> { get<Retrofit>().create(InitialApi::class.java) }
        app.single<FavoriteApi> { get<Retrofit>().create(FavoriteApi::class.java) }
        app.single<UserApi> { get<Retrofit>().create(UserApi::class.java) }
        app.single<UserService> { UserService() }
        // Captures one CancellationNavigator when first built. That type is a factory, so this
        // query's navigator is not the one other holders receive.
        app.single<CancellationReasonsQuery> {
            CancellationReasonsQuery(
                torvaVexApi = get(),
                torvaVexConfigDataStore = get(),
                cancellationNavigator = get()
            )
        }
        // Receives the AppUpdateApi factory's proxy once; as a single, it keeps that proxy for
        // good.
        app.single<AppConfigService> {
            AppConfigService(
                appUpdateApi = get(),
                resourceHelper = get(),
                deviceInfoService = get()
            )
        }
        app.single<AppApi> { get<Retrofit>().create(AppApi::class.java) }
        app.single<ReferralApi> { get<Retrofit>().create(ReferralApi::class.java) }
        app.single<AppActions> {
            AppActions(
                objectMapper = get()
            )
        }
        // All three arguments are required and resolved by parameter type when SubscribeTask is
        // first requested.
        app.single<SubscribeTask> {
            SubscribeTask(
                passengerId = get(),
                torvaVexId = get(),
                rideStatusService = get()
            )
        }
        app.single<NotificationHelper> {
            NotificationHelper(
                context = get()
            )
        }
        app.single<ShowUpTimeNotificationsQuery> {
            ShowUpTimeNotificationsQuery(
                get()
            )
        }
        // As a single, one session state is shared, among others, by SmartLocationService and
        // RidePollingJobScheduler, which take appSessionState arguments.
        app.single<AppSessionState> {
            AppSessionState(
                accountProcessor = get(),
                updateDevice     = get()
            )
        }
        // Twelve positional arguments, all required, each resolved by the type of its parameter
        // position. Adding a constructor parameter means adding a get() here in the matching
        // position.
        app.single<UserStatusStore> {
            UserStatusStore(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // Factory: a new navigator per request.
        app.factory<CancellationNavigator> { CancellationNavigator() }
        // Only resultPromoStorage uses get(), so it alone must be registered. The fourteen other
        // collaborators may be missing and are then passed as null.
        app.single<LogoutUseCase> {
            LogoutUseCase(
                usesNetwork                    = getOrNull(),
                usesPreferences                = getOrNull(),
                shouldHandleAppLoginState      = getOrNull(),
                userRegistrationTicket         = getOrNull(),
                selectedTicketBlueprint        = getOrNull(),
                incomingMessageController      = getOrNull(),
                receiveMessageSubscriber       = getOrNull(),
                resultPromoStorage             = get(),
                ticketCreatedBus               = getOrNull(),
                profilePictureRegistrationBus  = getOrNull(),
                receiveMessagingBus            = getOrNull(),
                resultStartPromo               = getOrNull(),
                resultProgressPromo            = getOrNull(),
                retryThroughBotFlow            = getOrNull(),
                terminateProcessPromo          = getOrNull()
            )
        }
        app.single<ThrowableErrorParser> { ThrowableErrorParser() }
        app.single<CancellationRideState> {
            CancellationRideState(
                factory = get()
            )
        }
        // Fully qualified because Gson is not imported. One instance is created and handed to
        // every consumer that asks for Gson.
        app.single<com.google.gson.Gson> { com.google.gson.Gson() }
        app.single<IntegerPairQuery> { IntegerPairQuery() }
        app.single<EventDispatcher> { EventDispatcher() }
        // Both arguments are resolved by their parameter types; pushAppId needs a definition
        // matching its type, or the first request throws.
        app.single<ChabokAgent> {
            ChabokAgent(
                context = get(),
                pushAppId = get()
            )
        }
        app.single<RideRequestApi> { get<Retrofit>().create(RideRequestApi::class.java) }
        app.single<RideRequestDataStore> {
            RideRequestDataStore(
                applicationContext = get()
            )
        }
        app.single<ShareRideReminderService> { ShareRideReminderService() }
        // Ten required dependencies, resolved together on first request. A missing definition for
        // any of them makes that request fail, and nothing is cached, so the next request tries
        // again.
        app.single<RideService> {
            RideService(
                passengerRepository = get(),
                storeHelper = get(),
                messagingWrapper = get(),
                rideRequestApi = get(),
                rideStatusPolling = get(),
                applicationContext = get(),
                torvaVexConfigDataStore = get(),
                analyticsHelper = get(),
                crashlyticsHelper = get(),
                uDispatcher = get()
            )
        }
        app.single<RideApi> { get<Retrofit>().create(RideApi::class.java) }
        // The rideRequestRepository argument resolves by parameter type; the RideRequestRepository
        // single above would give every holder one shared repository if that is the type.
        app.single<NotificationAction> {
            NotificationAction(
                rideRequestRepository = get(),
                accountManager = get()
            )
        }
        app.single<SubmitUrgentRideUseCase> { SubmitUrgentRideUseCase() }
        app.single<GetRideStatusV22> {
            GetRideStatusV22(
                getRidePaymentStatus = get()
            )
        }
        app.single<TippingStore> {
            TippingStore(
                context = get(),
                shouldShowTipDialog = get()
            )
        }
        app.single<RideReceiptUseCase> {
            RideReceiptUseCase(
                paymentService = get(),
                creditDataStore = get(),
                clientVersionName = get()
            )
        }
        // Six required arguments, all resolved by parameter type when the use case is first
        // requested.
        app.single<SubmitTipUseCase> {
            SubmitTipUseCase(
                passengerRepository    = get(),
                timeFrameStorage       = get(),
                preferencesFallback    = get(),
                supportSafeMode        = get(),
                supportFellowDriver    = get(),
                supportSpecificTrip    = get()
            )
        }
        app.single<AuthInterceptor> {
            AuthInterceptor(
                passengerId = get()
            )
        }
        app.single<GetRideStatus> {
            GetRideStatus(
                paymentService = get()
            )
        }
        app.single<TipRepository> { TipRepository() }
        app.single<AnalyticsTracker> { AnalyticsTracker(applicationContext = get()) }
        // All sixteen arguments are required. Because this is a single, any argument that comes
        // from a factory, such as the TorvaVex use case, is resolved once, and the scheduler keeps
        // that one object for the life of the context.
        app.single<RidePollingJobScheduler> {
            RidePollingJobScheduler(
                context                    = get(),
                appSessionState            = get(),
                ridePollingConfig          = get(),
                rideDrivingUseCase         = get(),
                appNotificationHandler     = get(),
                messagingWrapper           = get(),
                updateMostImportantConfig  = get(),
                torvaVexUseCase         = get(),
                priceInfoUpdateFrequencyUseCase = get(),
                setCreditInfoUseCase       = get(),
                analyticsHelper            = get(),
                crashlyticsHelper          = get(),
                ioDispatcher               = get(),
                uiDispatcher               = get(),
                throwableErrorParser       = get(),
                isDataRefreshed            = get()
            )
        }
        app.single<OptionalUpdateInfoQuery> { OptionalUpdateInfoQuery() }
        app.single<TripRouteQuery> { TripRouteQuery() }
        app.single<MapAnimateRequestSubject> { MapAnimateRequestSubject() }
        app.single<ReferralService> {
            ReferralService(
                referralApi = get(),
                accountManager = get()
            )
        }
        // The LocationCache single created here is the locationCache that SmartLocationService
        // receives, provided its parameter has this type.
        app.single<LocationCache> {
            LocationCache(
                accountManager = get(),
                locationApi = get(),
                applicationContext = get()
            )
        }
        app.single<SearchApi> { get<Retrofit>().create(SearchApi::class.java) }
        app.single<SearchService> {
            SearchService(
                searchApi = get()
            )
        }
        app.single<NewsApi> { get<Retrofit>().create(NewsApi::class.java) }
        app.single<LocationApi> { get<Retrofit>().create(LocationApi::class.java) }
        // Six required dependencies. The apiClient argument may resolve to the ApiClient single
        // defined near the end of the module.
        app.single<SmartLocationService> {
            SmartLocationService(
                locationApi = get(),
                appSessionState = get(),
                accountManager = get(),
                locationCache = get(),
                applicationContext = get(),
                apiClient = get()
            )
        }
        app.single<NewsService> {
            NewsService(
                newsApi = get(),
                accountManager = get(),
                applicationContext = get()
            )
        }
        app.single<FaqApi> { get<Retrofit>().create(FaqApi::class.java) }
        app.single<TicketService> {
            TicketService(
                ticketApi = get(),
                versionName = get(),
                applicationContext = get()
            )
        }
        app.single<CancellationReasonsDataSource> { CancellationReasonsDataSource() }
        app.single<ReferralSubmitter> {
            ReferralSubmitter(
                referralRepository = get(),
                accountManager2 = get()
            )
        }
        app.single<ReferralStore> { ReferralStore(objectMapper = get()) }
        app.single<UserEvent> {
            UserEvent(
                useCase = get()
            )
        }
        app.single<ProfileStore> {
            ProfileStore(
                userSessionFactory = get(),
                networkSubject = get(),
                pendingSubject = get()
            )
        }
        app.single<PaymentService> {
            PaymentService(
                creditApi   = get(),
                userApi     = get(),
                versionName = get()
            )
        }
        // CreditApi is defined after PaymentService, its consumer; lazy resolution makes this
        // order irrelevant.
        app.single<CreditApi> { get<Retrofit>().create(CreditApi::class.java) }
        app.single<SetCreditDataUseCase> {
            SetCreditDataUseCase(
                creditDataStore = get()
            )
        }
        // One CreditDataStore for the whole context. GetCreditUseCase instances, though built
        // fresh each time, and the SetCreditDataUseCase single all see this one store.
        app.single<CreditDataStore> { CreditDataStore() }
        app.single<GetCredit> { GetCredit() }
        app.single<BrateNorAdsDataStore> {
            BrateNorAdsDataStore(
                cache = get()
            )
        }
        app.single<PushPreferences> {
            PushPreferences(
                sharedPreferences = get()
            )
        }
        // Like RideQuery, it receives a TripState of its own from the factory, not one shared with
        // the other queries.
        app.single<RidePollingConfig> { RidePollingConfig(tripState = get()) }
        app.single<GetActiveRideRequestUseCase> { GetActiveRideRequestUseCase() }
        app.single<AppConfigDataStore> { AppConfigDataStore() }
        app.single<SmartLocationFavoriteService> {
            SmartLocationFavoriteService(
                favoriteApi = get(),
                applicationContext = get()
            )
        }
        app.single<SuggestionService> {
            SuggestionService(
                accountManager = get(),
                app = get(),
                uiDispatcher = get()
            )
        }
        app.single<NotificationBuilder> {
            NotificationBuilder(
                applicationContext = get(),
                dispatch           = get(),
                notificationHelper = get()
            )
        }
        app.single<PrebookStore> { PrebookStore() }
        app.single<GallaRoNotificationDismissHandler> {
            GallaRoNotificationDismissHandler(
                userRepository = get(),
                uiDispatcher = get()
            )
        }
        app.single<RidePreviewConfigDataStore> { RidePreviewConfigDataStore() }
        app.single<HintApi> { get<Retrofit>().create(HintApi::class.java) }
        app.single<HintsStore> {
            HintsStore(
                appDataStore    = get(),
                hintApi         = get(),
                applicationContext   = get(),
                hintModelToHintDomain = get()
            )
        }
        app.single<AppDataStore> { AppDataStore() }
        app.single<TokenUploader> {
            TokenUploader(
                accountManager = get(),
                crashlyticsHelper = get(),
                applicationContext = get()
            )
        }
        // Five required arguments. The get or update FCM token use case arguments resolve by their
        // own parameter types, separately from SendFcmTokenUseCase above.
        app.single<FcmTokenSetter> {
            FcmTokenSetter(
                fcmTokenDataStore = get(),
                versionName = get(),
                updateFcmTokenUseCase = get(),
                getFcmTokenUseCase = get(),
                dispatch = get()
            )
        }
        app.single<SessionTokenUseCase> {
            SessionTokenUseCase(
                profileStore = get(),
                analyticsHelper = get(),
                processingEvent = get()
            )
        }
        app.single<SaveSosDataUseCase> {
            SaveSosDataUseCase(
                sosDataStore = get()
            )
        }
        app.single<SosDataStore> {
            SosDataStore(
                appContext = get()
            )
        }
        // Six required arguments, resolved by parameter type; versionName and apiKey each need a
        // definition matching their declared types.
        app.single<ApiClient> {
            ApiClient(
                sysInfoApi = get(),
                appContext = get(),
                sanitizeLogs = get(),
                logger     = get(),
                versionName= get(),
                apiKey     = get()
            )
        }
        app.single<PaymentApi> { get<Retrofit>().create(PaymentApi::class.java) }
        app.single<RideRemoteSource> {
            RideRemoteSource(
                paymentsApi = get(),
                errorParser = get()
            )
        }
        app.single<SessionStore> {
            SessionStore(
                appDataStore = get()
            )
        }
        app.single<RatingStore> {
            RatingStore(
                ratingConfigStorage = get()
            )
        }
        // The last four definitions are factories, so each injection gets its own wrapper, helper,
        // presenter or controller, and nothing in them is shared between holders.
        app.factory<RideStatusWrapperUseCase> { RideStatusWrapperUseCase() }
        app.factory<MapLabelHelper> { MapLabelHelper() }
        app.factory<RideMapPresenter> { RideMapPresenter() }
        app.factory<GallaRoMapController> { GallaRoMapController() }
    }
}
