package notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.datastore.menu.MenuNotifications

/**
 * The badges of the side menu (prebooking, inbox, support, loyalty): the last set fetched from
 * the server, and a signal that they changed and should be fetched again.
 */
interface NotificationDataStore {

    /** Marks the badges as out of date, e.g. after a prebook is submitted. */
    fun notificationsChanged()

    /** Emits once at start and again on every [notificationsChanged]. */
    fun menuNotificationsUpdateStream(): Flow<Unit>

    fun setNotifications(notifications: MenuNotifications)

    fun menuNotifications(): Flow<MenuNotifications>

    fun hasUnReadFaqMessages(): Flow<Boolean>

    /** Forgets the badges of the user who signed out. */
    fun userLoggedOut()
}

class MenuNotificationStore : NotificationDataStore {

    private val changes = MutableStateFlow(0)
    private val notifications = MutableStateFlow<MenuNotifications?>(null)

    override fun notificationsChanged() {
        changes.value = changes.value + 1
    }

    override fun menuNotificationsUpdateStream(): Flow<Unit> = changes.map { }

    override fun setNotifications(notifications: MenuNotifications) {
        this.notifications.value = notifications
    }

    override fun menuNotifications(): Flow<MenuNotifications> = notifications.filterNotNull()

    override fun hasUnReadFaqMessages(): Flow<Boolean> = menuNotifications().map { it.faq.badgeNumber > 0 }

    override fun userLoggedOut() {
        notifications.value = null
    }
}
