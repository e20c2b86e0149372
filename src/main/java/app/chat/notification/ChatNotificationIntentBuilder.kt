package app.chat.notification

import android.content.Intent
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Builds the intent a chat notification opens: the chat of the given ride.
 */
interface ChatNotificationIntentBuilder {
    fun buildIntent(ride: Ride): Intent
}
