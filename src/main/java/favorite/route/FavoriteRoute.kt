/*
 * Defines the navigation destinations of the favorite screens as a sealed hierarchy, each giving a
 * route pattern string; destinations that take parameters also build the concrete path.
 */
package favorite.route

import taxi.tap30.SmartLocation

sealed class FavoriteRoute {
    object FavoriteList : FavoriteRoute() {
        fun routeName() = "favorite/list"
    }

    object FavoriteAdd : FavoriteRoute() {
        fun routeName() = "favorite/add"
    }

    data class UpdateFavorite(val smartLocation: SmartLocation) : FavoriteRoute() {

        companion object {
            fun routeName() = "favorite/update"
        }

        /**
         * Returns the fixed pattern unchanged, because smartLocation is held by the object but not
         * put into the path.
         */
        fun navigate() =
            Companion.routeName()
    }

    data class ConfirmRemoveFavorite(val smartLocation: SmartLocation) : FavoriteRoute() {
        companion object {
            fun routeName() = "favorite/remove/{id}"
        }

        /**
         * Fills the {id} placeholder, so id 7 yields "favorite/remove/7"; the stored smartLocation
         * plays no part.
         */
        fun navigate(id:Int) =
            Companion.routeName().replace("{id}", id.toString())

    }


    data class ConfirmDuplicateFavorite(val smartLocation: SmartLocation) : FavoriteRoute() {
        companion object {
            fun navigate() =
                routeName()

            fun routeName() = "favorite/duplicate"
        }
    }
}
