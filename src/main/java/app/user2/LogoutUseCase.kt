/*
 * Signs the user out by deleting the account, ending the repository session and resetting a list
 * of stores, caches and schedulers that hold user data. It then detaches the push and analytics
 * identities. Two stores come from Koin-injected fields rather than the constructor. All steps run
 * synchronously in one call without error handling, so an exception in one step skips every step
 * after it.
 */
package app.user2

import app.common.PostExecutionThread
import app.common.UseCaseExecutor
import app.passenger.UserRepository
import notification.NotificationDataStore
import app.ride.observers.RideSetter
import riderequest.RideRequestDataStore
import scheduler.RidePollingJobScheduler
import analytics4.MatomoTracker
import app.remote.DeviceInfoService
import app.remote.SmartLocationFavoriteService
import app.user.UserStatusStore
import org.koin.java.KoinJavaComponent
import push.ChabokAgent
import app.queries.RideQuery
import app.queries.TripRouteDataStore
import app.datamodel.ProfileStore
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.data.NotificationHelper
import app.account.AccountManager2
import app.credit2.CreditDataStore
import app.datastore.HintsStore
import app.datastore.PrebookStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogoutUseCase constructor(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val accountManager: AccountManager2,
    private val userRepository: UserRepository,
    private val deviceInfoRepository: DeviceInfoService,
    private val chabokAgent: ChabokAgent,
    private val userDataStore: UserStatusStore,
    private val creditDataStore: CreditDataStore,
    private val prebookDataStore: PrebookStore,
    private val rideRequestDataStore: RideRequestDataStore,
    private val hintsDataStore: HintsStore,
    private val profileDataStore: ProfileStore,
    private val notificationHandler: NotificationHelper,
    private val pollingJobScheduler: RidePollingJobScheduler,
    private val favoriteLocationRepository: SmartLocationFavoriteService,
    private val isGallaRoDataStore: RideQuery,
    private val tripRouteDataStore: TripRouteDataStore,
    private val matomoAgent: MatomoTracker
) : KoinComponent {

    /**
     * Resolved lazily through Koin's global context on first use in execute.
     */
    private val userSessionStore: NotificationDataStore by KoinJavaComponent.inject(NotificationDataStore::class.java)
    /**
     * Resolved lazily through this KoinComponent's Koin instance.
     */
    private val activeRideStore: RideSetter by inject()

    fun execute() {
        accountManager.deleteAccount()
        userRepository.logOut()
        profileDataStore.userLoggedOut()
        creditDataStore.userLoggedOut()
        rideRequestDataStore.userLoggedOut()
        hintsDataStore.userLoggedOut()
        prebookDataStore.userLoggedOut()
        userSessionStore.userLoggedOut()
        favoriteLocationRepository.userLoggedOut()
        // Status is set to Loading here, not to SignedOut as the auth interceptor does.
        userDataStore.updateUserStatus(UserStatus.Loading)
        deviceInfoRepository.setFCMUpdateNeeded(true)
        // Ride polling is cancelled alongside the cleared ride stores.
        pollingJobScheduler.cancel()
        notificationHandler.userLoggedOut()
        chabokAgent.logout()
        isGallaRoDataStore.clear()
        tripRouteDataStore.clear()
        // The active ride is set to null after the ride caches above are cleared.
        activeRideStore.setRide(null)
        matomoAgent.clearUser()

    }
}
