/*
 * A stateless singleton marker that can be written out as Serializable.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming it.
 */
@Keep
object FavoriteSelectionRequest : Serializable
