/*
 * Fetches the remote app config, converts its sections into an AppConfig, publishes it on a
 * conflated broadcast channel and records the map style that came with it. Map config, a mock map
 * style override, downloader status and the server clock offset are kept in preferences. Map
 * config is also mirrored in a state flow that callers observe. getMapStyle prefers the mock
 * override, then the style from the last fetch, then a built-in default. Internet status is pushed
 * in by notifyInternetStatusUpdate and read back debounced.
 */
package app.passenger.data

import android.content.Context
import android.os.Build
import app.mapper.mapToAppVersionInfo
import app.mapper.mapToDownloaderStatus
import app.mapper.toBNPL
import app.mapper.toGooglePlayConfig
import app.mapper.toLoyaltyConfig
import app.mapper.toMapStyle
import app.mapper.toNearPoiConfig
import app.mapper.toPreBookingConfig
import app.mapper.toTorvaVexConfig
import app.mapper.toRideRequestRedesignConfig
import app.mapper.toDalraToConfig
import app.mapper.toSafetyConfig
import app.mapper.toShowUpTimeConfig
import app.mapper.toUrgentConfig
import app.remote.AppConfigService
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import preferences.LongPref
import preferences.ObjectPref
import preferences.StringPreference
import preferences.longPref
import preferences.stringPref
import storage.ConnectivityMonitor
import taxi.tap30.api.AppApi
import taxi.tap30.api.AppUpdateApi
import taxi.tap30.api.toDirectDebitConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.AnalyticsAppConfigDto
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.AppVersionInfo
import taxi.tap30.passenger.domain.entity.DownloaderStatus
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.GmsVersionInfo
import taxi.tap30.passenger.domain.entity.GallaRoRatingConfig
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.domain.entity.TipConfig

class AppRepositoryImp(
    private val appUpdateApi: AppUpdateApi,
    private val context: Context,
    private val appApi: AppApi,
    private val gson: Gson
) : AppConfigService {

    /**
     * Stored as JSON through gson under this key, and MapConfig(false) is returned when nothing
     * has been saved yet.
     */
    private val savedMapConfigPref: ObjectPref<MapConfig> = ObjectPref(
        gson,
        "saved_map_config",
        MapConfig(false),
        MapConfig::class.java
    )

    private var savedMapConfig: MapConfig by savedMapConfigPref

    /**
     * Seeded from the saved preference at construction, so the first collectors see the last
     * persisted config.
     */
    private val mapConfigState: MutableStateFlow<MapConfig> = MutableStateFlow(savedMapConfig)

    private val mockMapStylePref: StringPreference = stringPref(
        "mockMapStyle",
        null
    )

    private var mockMapStyleInternal: String? by mockMapStylePref

    /**
     * This is the style until fetchAppConfig replaces it. It is held only in memory, so a new
     * instance starts from this value again.
     */
    private var mapStyle: MapStyle = MapStyle.MapBox("https://maps.example/styles/customer-v5/style.json")

    private val internetStatusState: MutableStateFlow<InternetStatus> =
        MutableStateFlow(InternetStatus.Connected.Data)

    /**
     * Conflated, so it keeps only the latest config and new subscribers receive it immediately.
     * Its value stays null until the first successful fetch.
     */
    private val appConfigState = ConflatedBroadcastChannel<AppConfig>()

    private val downloaderStatusPref: StringPreference =
        stringPref("download_status", DownloaderStatus.IDLE.name)

    /**
     * Holds an enum name, with IDLE's name as the default.
     */
    private var downloaderStatus: String? by downloaderStatusPref

    private val serverTimeDiffPref: LongPref = longPref("server_time_diff")

    private var storedServerTimeDiff: Long by serverTimeDiffPref

    override fun appConfigData(): ReceiveChannel<AppConfig> = appConfigState.openSubscription()

    override suspend fun fetchAppConfig(
        currency: String,
        services: Map<String, TorvaVexServiceConfig>
    ): AppConfig {
        // If the request throws, the exception propagates, so no config is published and mapStyle
        // keeps its previous value.
        val data = appApi.getAppConfig().data
        // Optional sections fall back to their defaults, except bnpl, which stays null when the
        // server omits it.
        val resultData = AppConfig(
            data.preBooking.toPreBookingConfig(),
            data.urgent.toUrgentConfig(),
            data.googlePlay.toGooglePlayConfig(),
            data.loyalty.toLoyaltyConfig(),
            services,
            data.nearPois.toNearPoiConfig(),
            currency,
            TipConfig(
                data.tipConfigDto.enabled,
                data.tipConfigDto.minimumNps
            ),
            GallaRoRatingConfig(data.gallaRoRatingConfigDto.enable),
            data.torvaVexConfig.toTorvaVexConfig(),
            data.safetyConfig.toSafetyConfig(),
            data.showUpTimeConfig.toShowUpTimeConfig(),
            data.brateNorGameConfig
                ?: BrateNorGameConfig.default,
            data.calleVelConfig,
            data.menuConfig ?: MenuConfigDto.default,
            data.rideRequestRideRequestDto.toRideRequestRedesignConfig(),
            data.directDebit.toDirectDebitConfig(),
            data.dalraTo.toDalraToConfig(),
            data.analytics ?: AnalyticsAppConfigDto.default,
            data.bnpl?.toBNPL()
        )
        // On a conflated channel trySend replaces the held value instead of suspending. It runs
        // before the mapStyle update, so a subscriber that reads getMapStyle immediately can still
        // get the old style.
        appConfigState.trySend(resultData)
        mapStyle = data.map.toMapStyle()
        return resultData
    }

    override fun setServerTimeDiff(serverTime: Long) {
        // Positive when the server clock is ahead. For example, server 1,000,500 against local
        // 1,000,000 stores 500.
        storedServerTimeDiff = serverTime - System.currentTimeMillis()
    }

    override fun getCachedAppConfig(): AppConfig? = appConfigState.valueOrNull

    override fun getAppVersionInfo(): Single<AppVersionInfo> {
        return appUpdateApi
            .getUpdateRequirement("ANDROID")
            .map { mapToAppVersionInfo(it.data) }
    }

    override fun getDownloaderStatus(): Single<DownloaderStatus> {
        return Single.just(
            mapToDownloaderStatus(downloaderStatus!!)
        )
    }

    /**
     * The preference is written only when the Completable is subscribed, not when this method is
     * called.
     */
    override fun setDownloaderStatus(status: DownloaderStatus): Completable =
        Completable.create { emitter ->
            downloaderStatus = status.name
            emitter.onComplete()
        }

    override fun getGmsVersionInfo(): Single<GmsVersionInfo> {
        // From Lollipop on, this takes the first entry of SUPPORTED_ABIS, which is the device's
        // preferred ABI. Older devices use the single legacy CPU_ABI.
        val cpuAbi = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) Build.CPU_ABI else Build.SUPPORTED_ABIS[0]
        val densityDpi = context.resources.displayMetrics.densityDpi
        return appUpdateApi.getGooglePlayServicesUrl(cpuAbi, Build.VERSION.SDK_INT, densityDpi)
            .map { GmsVersionInfo(it.data.downloadUrl, it.data.version) }
    }

    /**
     * Returns the raw ConnectionResult code from Play services, such as SUCCESS when they are
     * usable.
     */
    override fun getGooglePlayServiceState(): Int {
        val apiAvailability = GoogleApiAvailability.getInstance()
        return apiAvailability.isGooglePlayServicesAvailable(context)
    }

    override fun getMapConfigFlow(): Flow<MapConfig> = mapConfigState

    override fun updateMapConfig(mapConfig: MapConfig) {
        savedMapConfig = mapConfig
        // The value is persisted before it is emitted. A MutableStateFlow never rejects tryEmit,
        // and it does not redeliver a value equal to the current one.
        mapConfigState.tryEmit(mapConfig)
    }

    override fun getMapStyle(): MapStyle {
        val mockMapStyle = getMapStyleFromMock()
        return mockMapStyle ?: mapStyle
    }

    // Accepts a style but leaves the stored one unchanged.
    fun setMapStyle(style: MapStyle) {
    }

    /**
     * Only the kind of style is stored, not its URL. Any style that is not MapBox is saved as
     * GOOGLE, and null clears the override.
     */
    override fun setMapStyleMocking(style: MapStyle?) {
        if (style != null)
            mockMapStyleInternal =
                if (style is MapStyle.MapBox) "MAPBOX" else "GOOGLE"
        else
            mockMapStyleInternal = null
    }

    override fun notifyInternetStatusUpdate() {
        internetStatusState.tryEmit(ConnectivityMonitor.getConnectivityStatus(context))
    }

    /**
     * Updates that arrive less than 1000 ms apart collapse, so only a status that stays unchanged
     * for a second reaches collectors. The initial Connected.Data goes through the same debounce.
     */
    override fun observeInternetChanged(): Flow<InternetStatus> =
        internetStatusState.debounce(1000)

    private fun getMapStyleFromMock(): MapStyle? {
        // Any stored string other than MAPBOX resolves to the Google style.
        return when (mockMapStyleInternal) {
            null -> null
            "MAPBOX" -> MapStyle.MapBox("https://maps.example/styles/customer-v5/style.json")
            else -> MapStyle.Google
        }
    }
}
