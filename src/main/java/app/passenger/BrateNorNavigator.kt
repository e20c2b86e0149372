/*
 * Contract for opening BrateNor for a ride and for moving from finding to home with an optional
 * deep link.
 */
package app.passenger

import android.app.Activity
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

interface BrateNorNavigator {
    fun openBrateNor(activity: Activity, ride: Ride, requestCode: Int = -1, event: BrateNorEvent = BrateNorEvent.Game)
    fun findingToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?)
}
