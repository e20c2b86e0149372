package favorites

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.ConfirmChangeFavoriteType

/**
 * Arguments of the favourite remove/change confirmation, under the keys action_change_favorite
 * puts them: the favourite's id and title and whether it is removed or changed.
 */
data class RemoveFavoriteDialogArgs(
    val id: Int,
    val title: String,
    val favType: ConfirmChangeFavoriteType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveFavoriteDialogArgs {
            bundle.classLoader = RemoveFavoriteDialogArgs::class.java.classLoader
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is null" }
            @Suppress("DEPRECATION")
            val favType = requireNotNull(bundle.getSerializable("favType") as ConfirmChangeFavoriteType?) {
                "Argument \"favType\" is null"
            }
            return RemoveFavoriteDialogArgs(bundle.getInt("id"), title, favType)
        }
    }
}
