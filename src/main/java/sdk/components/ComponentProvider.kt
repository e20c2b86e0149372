/*
 * Hands out the SDK's shared components through ComponentRegistry, either by creating each one on
 * its first request and parking it in a static holder or by delegating to other providers and to
 * the component graph in ComponentHolder. Lazily built objects take an Android context or storage
 * from ComponentHolder.referrerComponent. Several methods fill the same holders, so whichever
 * method runs first creates the instance and every later caller, through any method, receives that
 * same object. The two inject overloads assign dependencies onto task objects' properties instead
 * of returning values.
 */
package sdk.components

import app.ads.identifier.AdvertisingIdFetcher
import app.ads.identifier.ApplicationInfoHelper
import app.ads.identifier.DeviceInfoHelper
import app.metrix.MoshiHolder
import app.metrix.di.SessionFlow
import app.metrix.di.SessionFlowProvider
import app.metrix.di.SessionIdProvider
import app.metrix.di.SessionIdProviderFactory
import app.referrer.ReferrerRepository
import events.EventTrackerProvider
import events.PostOffice
import events.PostOfficeProvider
import ir.dorravo.Metrix
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.session.SessionEndDetectorTask
import metrix.internal.Authentication
import metrix.internal.AuthenticationProvider
import metrix.internal.EventsStorage
import metrix.internal.EventsStorageProvider
import metrix.internal.ManifestConfigurator
import metrix.internal.ManifestConfiguratorProvider
import metrix.internal.MetrixProvider
import metrix.internal.UserConfiguration
import metrix.internal.UserConfigurationHolder
import metrix.internal.UserIdManagerProvider
import metrix.internal.UserIdManager
import sdk.network.AppInfoHelper
import sdk.network.AppInfoHelperHolder
import sdk.network.ConnectionStateHelper
import sdk.network.ConnectionStateHelperHolder
import sdk.network.DeviceIdentifier
import sdk.network.DeviceIdentifierHolder
import sdk.network.NetworkInfoHelper
import sdk.network.NetworkInfoHelperHolder
import sdk.network.NetworkState
import sdk.network.NetworkStateProvider
import sdk.network.ScreenInfoHelper
import sdk.network.ScreenInfoHelperHolder
import sdk.session.SessionTracker
import sdk.session.SessionTrackerHolder
import events.EventTracker as Tracker

/**
 * Holds no state of its own: every instance reads and writes the same global holders, so creating
 * several providers does not create several sets of components.
 */
class ComponentProvider : ComponentRegistry {
    companion object

    
    /**
     * Assigns the task's postOffice property, so a task must pass through here before it relies on
     * that field.
     */
    override fun inject(eventsPosterTask: EventsPosterTask) {
        eventsPosterTask.postOffice = PostOfficeProvider.getPostOffice()
    }
    
    override fun advertisingIdFetcher(): AdvertisingIdFetcher = ComponentHolder.metrixInternalComponent.advertisingInfoProvider()

    override fun networkInfoHelper(): NetworkInfoHelper {
        // Create-once pattern used throughout this class: the first call builds and stores the
        // object, and the !! on the return is backed by the assignment just above it.
        if (NetworkInfoHelperHolder.instance == null)
            NetworkInfoHelperHolder.instance = NetworkInfoHelper(ComponentHolder.referrerComponent.context())
        return NetworkInfoHelperHolder.instance!!
    }

    override fun appInfoHelper(): AppInfoHelper {
        if (AppInfoHelperHolder.instance == null)
            AppInfoHelperHolder.instance = AppInfoHelper(ComponentHolder.referrerComponent.context())
        return AppInfoHelperHolder.instance!!
    }

    override fun moshiHolder(): MoshiHolder = ComponentHolder.metrixInternalComponent.metrixMoshi()

    override fun metrix(): Metrix {
       return MetrixProvider.getMetrix()
    }

    override fun sessionIdProvider(): SessionIdProvider {
        // Shares SessionIdProviderFactory.holder with sessionTracker(), so the tracker's session
        // id provider is the one returned here, whichever of the two methods ran first.
        if (SessionIdProviderFactory.holder == null)
            SessionIdProviderFactory.holder = SessionIdProvider(ComponentHolder.referrerComponent.metrixStorage())
        return SessionIdProviderFactory.holder!!
    }

    override fun networkState(): NetworkState {
        return NetworkStateProvider.getNetworkState()
    }

    override fun manifestConfigurator(): ManifestConfigurator {
        // Dependencies are gathered only while the configurator itself is missing. A
        // UserConfiguration or Authentication already made by userConfiguration() or
        // authentication() is reused rather than replaced, and ones created here become the
        // instances those methods return later.
        if (ManifestConfiguratorProvider.instance == null) {
            val manifestReader = ComponentHolder.metrixInternalComponent.manifestReader()
            if (UserConfigurationHolder.instance == null)
                UserConfigurationHolder.instance = UserConfiguration()
            if (AuthenticationProvider.instance == null)
                AuthenticationProvider.instance = Authentication()
            ManifestConfiguratorProvider.instance = ManifestConfigurator(manifestReader, UserConfigurationHolder.instance!!, AuthenticationProvider.instance!!)
        }
        return ManifestConfiguratorProvider.instance!!
    }

    override fun sessionTracker(): SessionTracker {
        // Missing dependencies are built into the same holders that sessionIdProvider() reads
        // before they are passed to the tracker; once the tracker exists, this branch is skipped
        // and its dependencies are not rebuilt.
        if (SessionTrackerHolder.instance == null) {
            if (ConnectionStateHelperHolder.instance == null)
                ConnectionStateHelperHolder.instance = ConnectionStateHelper(ComponentHolder.referrerComponent.context())
            if (SessionIdProviderFactory.holder == null)
                SessionIdProviderFactory.holder = SessionIdProvider(ComponentHolder.referrerComponent.metrixStorage())
            SessionTrackerHolder.instance = SessionTracker(ConnectionStateHelperHolder.instance!!, SessionIdProviderFactory.holder!!)
        }
        return SessionTrackerHolder.instance!!
    }

    override fun eventTracker(): Tracker {
        return EventTrackerProvider.getEventTracker()
    }

    override fun authentication(): Authentication {
        if (AuthenticationProvider.instance == null)
            AuthenticationProvider.instance = Authentication()
        return AuthenticationProvider.instance!!
    }

    override fun eventsStorage(): EventsStorage {
        return EventsStorageProvider.getEventsStorage()
    }

    override fun userConfiguration(): UserConfiguration {
        if (UserConfigurationHolder.instance == null)
            UserConfigurationHolder.instance = UserConfiguration()
        return UserConfigurationHolder.instance!!
    }

    override fun deviceInfoHelper(): DeviceInfoHelper = ComponentHolder.metrixInternalComponent.deviceInfoHelper()

    override fun referrerRepository(): ReferrerRepository {
        return ComponentHolder.referrerComponent.referrer()
    }

    override fun deviceIdentifier(): DeviceIdentifier {
        if (DeviceIdentifierHolder.instance == null)
            // The device info helper is fetched from metrixInternalComponent and passed in only on
            // first creation; later calls return the stored identifier without touching it.
            DeviceIdentifierHolder.instance = DeviceIdentifier(ComponentHolder.referrerComponent.context(), ComponentHolder.metrixInternalComponent.deviceInfoHelper())
        return DeviceIdentifierHolder.instance!!
    }

    override fun userIdManager(): UserIdManager {
        return UserIdManagerProvider.getUserIdManager()
    }

    override fun screenInfoHelper(): ScreenInfoHelper {
        if (ScreenInfoHelperHolder.instance == null)
            ScreenInfoHelperHolder.instance = ScreenInfoHelper(ComponentHolder.referrerComponent.context())
        return ScreenInfoHelperHolder.instance!!
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper = ComponentHolder.metrixInternalComponent.applicationInfoHelper()

    override fun inject(sessionEndDetectorTask: SessionEndDetectorTask) {
        // Both task properties are filled: the session flow from the same provider that
        // sessionFlow() uses, and the app state from the lifecycle component.
        sessionEndDetectorTask.sessionFlow = SessionFlowProvider.getSessionFlow()
        sessionEndDetectorTask.appState = ComponentHolder.lifecycleComponent.appState()
    }

    override fun sessionFlow(): SessionFlow {
        return SessionFlowProvider.getSessionFlow()
    }


}
