/*
 * Supplies the Koin definition that builds LogoutUseCase from eighteen collaborators resolved in
 * the calling scope. They include the account manager, user and device info repositories, several
 * local data stores, the notification handler, the polling job scheduler and the analytics agent.
 */
package app.di6

import app.account.AccountManager2
import app.credit2.CreditDataStore
import app.datamodel.ProfileStore
import app.datastore.HintsStore
import app.datastore.PrebookStore
import app.passenger.UserRepository
import app.queries.RideQuery
import app.queries.TripRouteDataStore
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
 * The object serves as the factory function itself, so a module can register it directly.
 */
object LogoutUseCaseDefinition : (Scope, ParametersHolder) -> LogoutUseCase {

    /**
     * Every argument is passed by name and typed by its constructor parameter, so the order here
     * does not matter, but the scope must hold a binding for each parameter type. A missing
     * binding makes creation of the use case fail when this runs.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): LogoutUseCase =
            LogoutUseCase(
                    useCaseExecutor = scope.get(),
                    postExecutionThread = scope.get(),
                    accountManager = scope.get(),
                    userRepository = scope.get(),
                    deviceInfoRepository = scope.get(),
                    chabokAgent = scope.get(),
                    userDataStore = scope.get(),
                    creditDataStore = scope.get(),
                    prebookDataStore = scope.get(),
                    rideRequestDataStore = scope.get(),
                    hintsDataStore = scope.get(),
                    profileDataStore = scope.get(),
                    notificationHandler = scope.get(),
                    pollingJobScheduler = scope.get(),
                    favoriteLocationRepository = scope.get(),
                    isGallaRoDataStore = scope.get(),
                    tripRouteDataStore = scope.get(),
                    matomoAgent = scope.get()
            )
}
