package app.di6

import app.account.AccountManager2
import app.common.PaymentStatus2
import app.common.SessionRepository
import app.credit2.CreditDataStore
import app.datamodel.ProfileStore
import app.datastore.HintsStore
import app.datastore.PrebookStore
import app.passenger.UserRepository
import app.queries.RideQuery
import app.queries.TripRouteDataStore
import app.remote.AdventureListItem
import app.remote.DeviceInfoService
import org.koin.core.scope.Scope
import app.user.UserStatusStore
import app.user2.LogoutUseCase
import analytics4.MatomoTracker
import org.koin.core.parameter.ParametersHolder
import push.ChabokAgent
import scheduler.RidePollingJobScheduler
import riderequest.RideRequestDataStore
import taxi.tap30.passenger.data.NotificationHelper

/**
 * Logout touches every store holding per-user state, so each is injected here. Adding a new
 * per-user store means adding it to this list, or its data survives logout.
 */
object RideServicesDefinition : (Scope, ParametersHolder) -> LogoutUseCase {

    override fun invoke(scope: Scope, param: ParametersHolder): LogoutUseCase =
            LogoutUseCase(
                    sessionRepository = scope.get<SessionRepository>(),
                    paymentStatusProvider = scope.get<PaymentStatus2>(),
                    accountManager = scope.get<AccountManager2>(),
                    userRepository = scope.get<UserRepository>(),
                    deviceInfoService = scope.get<DeviceInfoService>(),
                    chabokAgent = scope.get<ChabokAgent>(),
                    userStatusStorage = scope.get<UserStatusStore>(),
                    creditDataStore = scope.get<CreditDataStore>(),
                    prebookStorage = scope.get<PrebookStore>(),
                    rideRequestDataStore = scope.get<RideRequestDataStore>(),
                    hintsStore = scope.get<HintsStore>(),
                    profileStore = scope.get<ProfileStore>(),
                    notificationHelper = scope.get<NotificationHelper>(),
                    ridePollingJobScheduler = scope.get<RidePollingJobScheduler>(),
                    appRateHelper = scope.get<AdventureListItem>(),
                    rideQuery = scope.get<RideQuery>(),
                    tripRouteDataStore = scope.get<TripRouteDataStore>(),
                    matomoTracker = scope.get<MatomoTracker>()
            )
}
