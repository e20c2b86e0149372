package app.listener

import androidx.fragment.app.Fragment
import app.fragments.ViewCreatedListener
import app.mapper.NotificationIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.passenger.data.NotificationHelper

/**
 * Once the app's first screen is up, the ride suggestion notification has done its job: the
 * passenger is in the app, where the suggestion shows on the home map.
 */
class DalraToListener : ViewCreatedListener, KoinComponent {

    private val notificationHelper: NotificationHelper by inject()

    override fun onViewCreated(fragment: Fragment) {
        notificationHelper.cancel(NotificationIds.dalraToNotificationId)
    }
}
