package app.chat.notification

import android.content.Intent
import taxi.tap30.passenger.domain.entity.Ride

/** Builds the intent that a chat notification of the ride opens. */
interface ChatNotificationIntentBuilder {
    fun buildIntent(ride: Ride): Intent
}
