/*
 * Opens the chat screen with a ride's driver: it builds a chat destination from the ride and the
 * driver's profile and vehicle, then passes it to a ChatNavigator obtained through Koin.
 */
package app.ride.chat

import android.app.Activity
import app.passenger.ChatNavigator
import deeplink.AppDestination
import org.koin.android.ext.android.get
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName

fun Activity.navigateToChat(ride: Ride) {
    // Rides with no driver assigned return here and open nothing.
    val driver = ride.driver ?: return
    val phoneNumber = driver.profile.phoneNumber
    val chatNavigator = get<ChatNavigator>()
    chatNavigator.showFragment(
        this,
        AppDestination.VelbeTix(
            ride.id,
            ride.chatConfig.chatRoomId!!.id,
            phoneNumber,
            driver.profile.getFullName(),
            driver.vehicle.getFullCarInfo() ?: "",
            driver.vehicle.plateNumber
        )
    )
}
