/*
 * Wraps where to navigate: an AppDestination, a menu Destination, or a back or up step.
 */
package deeplink

import java.io.Serializable

sealed class NavRoute: Serializable {
    data class FragmentRoute(val destination: AppDestination): NavRoute()

    data class MenuRoute(val destination: Destination): NavRoute()

    object BackRoute: NavRoute()

    object UpRoute: NavRoute()
}
