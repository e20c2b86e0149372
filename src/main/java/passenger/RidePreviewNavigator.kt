package passenger

import androidx.navigation.NavDirections

/**
 * A screen that takes the user on to a ride preview or destination selection it is given.
 */
interface RidePreviewNavigator {
    fun navigate(directions: NavDirections)
}
