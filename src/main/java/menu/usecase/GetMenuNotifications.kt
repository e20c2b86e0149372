/*
 * Refetches menu notifications from the repository each time the notification store signals a menu
 * update, then writes each result back into that store. A failed fetch is printed and dropped, so
 * collectors see only successful results, each already stored.
 */
package menu.usecase

import app.menu.MenuRepository
import notification.NotificationDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class GetMenuNotificationsUseCase(
    private val menuRepository: MenuRepository,
    private val notificationDataStore: NotificationDataStore,
) {
    fun menuUpdatesFlow(): Flow<Unit> {
        return notificationDataStore.menuNotificationsUpdateStream().map { }
    }

    fun execute(): Flow<MenuNotifications> {
        return menuUpdatesFlow()
            .flatMapLatest {
                runCatching { menuRepository.getNotifications() }
                    .also { it.exceptionOrNull()?.printStackTrace() }
                    .let { flowOf(it.getOrNull()) }
            }
            .filterNotNull()
            .onEach { notificationDataStore.setNotifications(it) }
    }
}
