/*
 * Sets up the passenger app process: it starts Koin while the base context is attached, then in
 * onCreate configures locale, fonts, maps, analytics, notification channels, WorkManager and the
 * chat and socket services, in that order. Every service comes from a Koin lazy, so Koin must
 * already be started (done in attachBaseContext, which runs before onCreate) before any of them is
 * read. The class is also its own activity lifecycle callback. It keeps two static counters: a
 * resumed count that answers whether the app is in the background, and a created count whose drop
 * to zero stops the push manager started in onCreate.
 */
package taxi.tap30.passenger

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import analytics.AnalyticsManager
import analytics.StartEmbraceUseCase
import analytics.appOpenEvent
import analytics.log
import analytics.performanceModule
import auth.authModule
import app.background.BackgroundStatusTracker
import block.blockModule
import bnpl.getBNPLModule
import app.chat.notification.ChatNotificationMicroService
import app.chat.notification.ChatSocketService
import app.chat.notification.chatModule
import app.remote.AppConfigService
import app.di3.coreKoinModule
import app.crash.CrashUncaughtExceptionHandler
import credit.creditModule
import creditHistory.creditHistoryModule
import ui.rules.getAllKoinModules
import directdebit.directDebitModule
import com.jakewharton.threetenabp.AndroidThreeTen
import app.resources2.favoriteModule
import app.feature.FeatureToggleHost
import app.resources12.brateNorModule
import app.cyrorio.createCyroRioModule
import app.gmap.initializeGoogleMap
import app.res.homeModule
import app.inbox.di.inboxModule
import ride.news.gallaRoNewsModule
import locale.LocaleLifecycleCallbacks
import storage.LocaleContextWrapper
import app.resources14.createLoyaltyModule
import app.resources14.loyaltyModule
import app.map3.MapViewAttachmentRegistry
import app.mapbox.initializeMapbox
import app.midera.MideraController
import menu.menuModule
import metrica.AppMetricaAgent
import app.di5.networkModule
import app.evvomex.newOriginModule
import app.paymentmethod.di.paymentMethodModule
import app.prebook.createPreBookModule
import preferences.PrefDelegate
import push.ChabokAgent
import app.di2.rideModule
import torvavex.torvaVexModule
import ride.question.RideQuestionHandler
import galnoLio.rideRequestModule
import ride.safety.createRideSafetyModule
import app.ride.safety.createSafetyModule
import app.resources13.createSearchModule
import analytics5.SessionStore
import app.util3.LocalePreferences.localePref
import showup.showUpModule
import app.socket.client.SocketMicroService
import app.socket.client.socketModule
import app.splash.di.splashModule
import tools.AppLifecycleTool
import tools.AndroidTool
import tools.Starter
import tools.Initializer
import app.pricing3.surgeModule
import app.tracing.Tracer
import analytics.AnalyticsTracker
import ride.waitingtime.waitingTimeModule
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.jakewharton.processphoenix.ProcessPhoenix
import com.mapbox.mapboxsdk.Mapbox
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.utils.NetworkChangeReceiver
import taxi.tapsi.passenger.R

class PassengerApplication : PassengerApplicationCore() {

    /**
     * State shared by every caller in the process, since the counters sit in the companion object
     * and not on one instance.
     */
    companion object {
        /**
         * Goes up on each resume and down on each pause. When activity A opens B, A pauses (1 to
         * 0) before B resumes (0 to 1), so the count is briefly zero during the switch.
         */
        private var resumedActivityCount = 0
        /**
         * Goes up in onActivityCreated and down in onActivityDestroyed. When it goes from 1 to 0,
         * the push manager is stopped.
         */
        private var createdActivityCount = 0

        val activityCount: Int
            get() = resumedActivityCount

        /**
         * True when no activity is resumed. The check uses <= so the app still counts as in the
         * background if the counter falls below zero.
         */
        fun isInBackground(): Boolean = activityCount <= 0
    }

    /**
     * A SupervisorJob means a failed child coroutine does not cancel the other work started in
     * appScope.
     */
    private val appJob = SupervisorJob()
    /**
     * Runs on the IO dispatcher and lasts as long as the process. Only the performance tracker
     * receives this scope.
     */
    private val appScope = CoroutineScope(Dispatchers.IO + appJob)

    /**
     * Resolved by an explicit get inside lazy, so the Koin lookup is deferred until first read, in
     * the same way as the inject() fields below.
     */
    private val lifecycleCallbacksLazy: Lazy<BackgroundStatusTracker> =
        lazy { get<BackgroundStatusTracker>() }
    private val settingsStoreLazy: Lazy<AndroidTool> = inject()
    private val appSettingsLazy: Lazy<Initializer> = inject()
    private val localStoreLazy: Lazy<Starter> = inject()
    private val trackerLazy: Lazy<AnalyticsTracker> = inject()
    private val notificationServiceLazy: Lazy<ChabokAgent> = inject()
    private val pushManagerLazy: Lazy<AppLifecycleTool> = inject()
    private val creditStoreLazy: Lazy<FeatureToggleHost> = inject()
    private val ratingStoreLazy: Lazy<AppConfigService> = inject()
    private val featureFlagsLazy: Lazy<SessionStore> = inject()
    private val storageLazy: Lazy<Tracer> = inject()
    private val chatManagerLazy: Lazy<LocaleLifecycleCallbacks> = inject()
    private val threadManagerLazy: Lazy<CrashUncaughtExceptionHandler> = inject()
    private val workerFactoryLazy: Lazy<WorkerFactory> = inject()
    private val rideServiceLazy: Lazy<ChatNotificationMicroService> = inject()
    private val locationServiceLazy: Lazy<SocketMicroService> = inject()
    private val socketClientLazy: Lazy<ChatSocketService> = inject()
    private val performanceTrackerLazy: Lazy<StartEmbraceUseCase> = inject()

    /**
     * Typed as the platform callback interface so that the same object can be passed to both
     * register and unregister.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks
        get() = lifecycleCallbacksLazy.value
    private val settingsStore get() = settingsStoreLazy.value
    private val appSettings get() = appSettingsLazy.value
    private val localStore get() = localStoreLazy.value
    private val tracker get() = trackerLazy.value
    private val notificationService get() = notificationServiceLazy.value
    private val pushManager get() = pushManagerLazy.value
    private val creditStore get() = creditStoreLazy.value
    private val featureFlags get() = featureFlagsLazy.value
    private val chatManager get() = chatManagerLazy.value
    private val threadManager get() = threadManagerLazy.value
    private val workerFactory get() = workerFactoryLazy.value
    private val rideService get() = rideServiceLazy.value
    private val locationService get() = locationServiceLazy.value
    private val socketClient get() = socketClientLazy.value
    private val performanceTracker get() = performanceTrackerLazy.value

    /**
     * A single instance is registered in onCreate and unregistered in onTerminate. It has to be
     * the same object for unregisterReceiver to match it.
     */
    val broadCastReceiverForNetwork = NetworkChangeReceiver()

    fun isInBackground(): Boolean = resumedActivityCount <= 0

    override fun onCreate() {
        super.onCreate()
        // ProcessPhoenix relaunches the app through a separate helper process. That process, and
        // the AppMetrica process below, skip all setup after super.onCreate. Koin has already been
        // started for them in attachBaseContext.
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            return
        }

        if (AppMetricaAgent.isAppMetricaProcess(this)) {
            return
        }

        // Runs before initMapbox, so the old files are gone before any map SDK is started during
        // this launch.
        deleteLegacyFiles()
        initMapbox()
        // Initialized again with the application itself, now that onCreate runs. attachBaseContext
        // could only pass the raw base context.
        PrefDelegate.init(this@PassengerApplication)
        // The counter callbacks at the bottom of the class are registered first, ahead of the
        // other lifecycle callbacks registered later in onCreate.
        registerActivityLifecycleCallbacks(this)
        val currentLocale by localePref()
        LocaleContextWrapper.wrapLocaledContext(
            this,
            currentLocale
        )
        AndroidThreeTen.init(this)
        ViewPump.init(ViewPump.builder().addInterceptor(
            CalligraphyInterceptor(CalligraphyConfig.Builder().setDefaultFontPath("font/Dana-Medium.ttf").setFontAttrId(
                R.attr.fontPath
            ).build())
        ).build())
        // Both objects are Koin lazies, so this is where they are first resolved.
        applyPreferences()
        this.registerReceiver(broadCastReceiverForNetwork, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        createNotificationChannels()
        // The network-mock tool: its rules come from assets/midera; mocking stays off until its user
        // turns it on.
        MideraController.initialize(emptyMap(), this, preserveMockingStatus = true)
        initWorkManager()
        // The session store resolved here is the first read of featureFlags, so Koin creates it at
        // this point.
        AnalyticsManager.initialize(this, "taxi.tapsi.passenger", featureFlags)
        notificationService.init()
        tracker.init(this)

        initFlurry()

        // Runs on a new plain thread, so onCreate does not wait for these two starts. They run
        // alongside the rest of onCreate, in no fixed order with it.
        thread {
            pushManager.start(this)
            creditStore.start(this)
        }

        registerActivityLifecycleCallbacks(chatManager)
        log(appOpenEvent)
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        initSessionService()
        rideService.start()
        locationService.create()
        socketClient.create()
        // Runs after initFlurry, which also asks to capture uncaught exceptions. Whatever
        // applyToThread installs is therefore set later than Flurry's setup.
        applyThreadPolicy()
        performanceTracker.initialize(appScope, this)
    }

    /**
     * Resolves the handler from Koin and throws away the result. Only the creation it triggers
     * matters. onTerminate later resolves the handler again to destroy it.
     */
    private fun initSessionService() {
        get<RideQuestionHandler>()
    }

    private fun initWorkManager() {
        // Initializes WorkManager by hand with a worker factory from Koin. Under WorkManager's
        // rules this may happen only once per process, and it fails if WorkManager was already
        // initialized.
        WorkManager.initialize(this, androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build())
    }

    private fun applyThreadPolicy() {
        threadManager.applyToThread()
    }

    @SuppressLint("NewApi")
    private fun createNotificationChannels() {
        val notificationManager = (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Channels exist only on API 26 and higher. On older devices this method does nothing,
        // although the notification manager is still fetched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Walks every enum value. Types not matched below fall into the empty else branch and
            // get no channel.
            for (type in NotificationHelper.NotificationChannelType.values()) {
                when (type) {
                    NotificationHelper.NotificationChannelType.REGULAR -> {
                        notificationManager.createNotificationChannel(
                            @Suppress("DEPRECATION")
                            NotificationChannel(
                                type.channelId,
                                type.channelName,
                                NotificationManager.IMPORTANCE_LOW
                            )
                        )
                    }
                    NotificationHelper.NotificationChannelType.IMPORTANT -> {
                        notificationManager.createNotificationChannel(
                            @Suppress("DEPRECATION")
                            NotificationChannel(
                                type.channelId,
                                type.channelName,
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                        )

                    }
                    // Same importance as IMPORTANT, but the empty vibration pattern and the null
                    // sound make its alerts silent. Android keeps a channel's importance and sound
                    // from its first creation, so changing these values has no effect on devices
                    // where the channel already exists.
                    NotificationHelper.NotificationChannelType.SilentImportant -> {
                        notificationManager.createNotificationChannel(
                            @Suppress("DEPRECATION")
                            NotificationChannel(
                                type.channelId,
                                type.channelName,
                                NotificationManager.IMPORTANCE_DEFAULT
                            ).apply {
                                // No vibration and no sound for this channel
                                val vibrationPatternEmpty: LongArray = longArrayOf()
                                vibrationPattern = vibrationPatternEmpty
                                setSound(null, null)
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun applyPreferences() {
        appSettings.apply()
        localStore.apply()
    }

    override fun attachBaseContext(newBase: Context) {
        // The preference delegate must be ready before localePref() is read on the next line.
        PrefDelegate.init(newBase)
        val currentLocale by localePref()
        // The stored locale is wrapped into the base context before super receives it, so
        // resources for the whole application follow that locale.
        super.attachBaseContext(
            LocaleContextWrapper.wrapLocaledContext(
                newBase,
                currentLocale
            )
        )
        // Koin is started here, after the context is attached, because the injected lazies read in
        // onCreate and on the next line need it.
        initKoin()
        settingsStore.apply()
    }

    private fun deleteLegacyFiles() {
        try {
            // A one-time cleanup guarded by the "fixed" flag. After one full run, later launches
            // skip it.
            val prefs = this.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            if (!prefs.contains("fixed")) {
                val zoomFile = File(this.filesDir, "ZoomTables.data")
                val googleSdData = File(this.filesDir, "SavedClientParameters.data.cs")
                val oldFiledSolutionData = File(this.filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val oldBetterFixedAfterSolutionData = File(this.filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")

                // File.delete returns false for a missing file instead of throwing, so absent
                // files do not stop the flag from being written.
                zoomFile.delete()
                googleSdData.delete()
                oldFiledSolutionData.delete()
                oldBetterFixedAfterSolutionData.delete()
                prefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
            // Cleanup failures are ignored
        }
    }



    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(broadCastReceiverForNetwork)
        get<RideQuestionHandler>().destroy()
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }


    /**
     * Reads the stored locale again on each configuration change and passes it to the wrapper
     * along with this context.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentLocale by localePref()
        LocaleContextWrapper.wrapLocaledContext(
            this,
            currentLocale
        )
    }

    private fun initKoin() {
        startKoin {
            // The performance module is loaded in its own call, before androidContext and before
            // the main list.
            modules(performanceModule())
            androidContext(this@PassengerApplication)
            // Module lists and single modules are joined with + into one list that is loaded in a
            // single call.
            modules(
                getAllKoinModules() +
                    coreKoinModule() +
                    authModule() +
                    creditModule() +
                    creditHistoryModule() +
                    directDebitModule() +
                    favoriteModule() +
                    brateNorModule() +
                    homeModule() +
                    torvaVexModule() +
                    surgeModule() +
                    newOriginModule() +
                    rideRequestModule() +
                    inboxModule() +
                    loyaltyModule() +
                    createLoyaltyModule() +
                    createPreBookModule() +
                    rideModule() +
                    chatModule() +
                    showUpModule() +
                    createCyroRioModule() +
                    gallaRoNewsModule() +
                    paymentMethodModule() +
                    createRideSafetyModule() +
                    createSafetyModule() +
                    networkModule() +
                    waitingTimeModule() +
                    blockModule() +
                    splashModule() +
                    menuModule() +
                    createSearchModule() +
                    socketModule() +
                    getBNPLModule()
            )
        }
    }

    private fun initFlurry() {
        // Captures uncaught exceptions, counts background sessions in metrics, logs verbosely and
        // turns on all performance metrics.
        FlurryAgent.Builder()
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withLogLevel(Log.VERBOSE)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .build(this, "FLURRY_API_KEY")
    }

    /**
     * Mapbox is created with a null access token. The run block then initializes the attachment
     * registry and the Mapbox and Google map integrations on it, in that order.
     */
    private fun initMapbox() = Mapbox.getInstance(applicationContext, null).run {
        MapViewAttachmentRegistry.initialize()
        MapViewAttachmentRegistry.initializeMapbox()
        MapViewAttachmentRegistry.initializeGoogleMap()
    }


    /**
     * Required by the lifecycle interface. Nothing here depends on saved state.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The value is decremented before the comparison, so the stop happens on the destroy that
        // takes the count from 1 to 0, for example after two creates and two destroys.
        if (--createdActivityCount == 0) {
            stopPushManager()
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivityCount++
    }

    override fun onActivityStarted(activity: Activity) {}
    /**
     * Paired with onActivityResumed. Together they keep the resumed count that isInBackground
     * checks.
     */
    override fun onActivityPaused(activity: Activity) { resumedActivityCount-- }
    override fun onActivityResumed(activity: Activity) { resumedActivityCount++ }

    /**
     * Stops the same push manager instance that onCreate started on its background thread.
     */
    private fun stopPushManager() = pushManager.stop()
}
