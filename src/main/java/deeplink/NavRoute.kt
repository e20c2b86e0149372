package deeplink

import java.io.Serializable

/**
 * Serializable so a route can be stored in a Bundle or Intent extra.
 */
sealed class NavRoute: Serializable {
    data class Fragment(val destination: AppDestination): NavRoute()

    data class Menu(val destination: Destination): NavRoute()

    object BackRoute: NavRoute()

    object UpRoute: NavRoute()
}
