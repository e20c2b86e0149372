/*
 * Turns a ride into the Intent a chat notification opens: driver, chat room and vehicle details
 * from the Ride are packed into a VelbeTix deep link, which MainActivity wraps into a home-screen
 * Intent for the background.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import app.chat.notification.ChatNotificationIntentBuilder
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class VelbeTixDeepLinkIntentBuilder(
    private val context: Context
) : ChatNotificationIntentBuilder {
    override fun buildIntent(ride: Ride): Intent {
        // With no assigned driver there is nothing to link to, so a bare empty Intent is returned
        // instead of a deep link.
        val driver = ride.driver ?: return Intent()
        val rideId = ride.id
        val chatRoomId = ride.chatConfig.chatRoomId!!
        val driverFullName = driver.profile.getFullName()
        val driverPhoneNumber = driver.profile.phoneNumber
        // Missing car info becomes an empty string, so the deep link always receives a non-null
        // value.
        val carInfo = driver.vehicle.getFullCarInfo().orEmpty()
        val plateNumber = driver.vehicle.plateNumber

        return MainActivity.getHomeIntentForBackground(
            context, DeepLinkDefinition.VelbeTix(
                rideId.id,
                chatRoomId.id,
                driverFullName,
                driverPhoneNumber,
                carInfo,
                plateNumber,
            )
        )
    }
}
