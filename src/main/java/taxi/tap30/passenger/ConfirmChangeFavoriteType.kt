/*
 * Two serializable singleton variants, each fixing a constant Int id, 1 or 2.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

import java.io.Serializable

@Keep
sealed class ConfirmChangeFavoriteType(val id: Int) : Serializable {
    object FavoriteTypeOne : ConfirmChangeFavoriteType(1)
    object FavoriteTypeTwo : ConfirmChangeFavoriteType(2)
}
