/*
 * Works out whether the socket should be connected: only while the user is identified and the ride
 * is driver-assigned, driver-arrived or on board. The ride stream is first seeded with the cached
 * ride, then combined with the auth status stream, then mapped to Connect or Disconnect with
 * repeats suppressed.
 */
package app.socket.client

import app.account.AccountManager2
import app.queries.RideQuery
import app.ride.observers.RideSource
import app.socket.contract.ConnectionStatusProvider
import app.user.UserStatusStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.socket.core.SocketConnectionStatus

class SocketConnectionStatusProvider constructor(
  private val userDataStore: UserStatusStore,
  private val accountManager: AccountManager2,
  private val isGallaRoDataStore: RideQuery,
  private val getRideUseCase: RideSource,
) : ConnectionStatusProvider {
  override suspend fun socketStatusStream(): Flow<SocketConnectionStatus> {
    val gallaRoStatuses = listOf(
      RideStatus.DRIVER_ARRIVED,
      RideStatus.DRIVER_ASSIGNED,
      RideStatus.ON_BOARD,
    )
    val gallaRo =
      isGallaRoDataStore
        .flow()
        .onStart {
          // Emits the cached ride first so that combine can produce a status before the query
          // emits. When no ride is cached, nothing is emitted here.
          getRideUseCase.getRide().value?.also { emit(it) }
        }
        .combine(userDataStore.getUserAuthStatusStream()) { ride, userStatus ->
          gallaRoStatuses.contains(ride.status) && userStatus is UserStatus.UserIdentified
        }

    return gallaRo.map {
      if (it) {
        SocketConnectionStatus.Connect
      } else {
        SocketConnectionStatus.Disconnect
      }
    }.distinctUntilChanged()
  }
}
