package navigator

import androidx.navigation.NavDirections

/** A screen that takes the ride request flow's next step onto the navigation it hosts. */
interface NavigationTarget {
    fun navigate(navDirections: NavDirections)
}
