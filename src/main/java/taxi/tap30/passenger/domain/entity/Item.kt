/*
 * Pairs a name and unit with an integer value. @Keep guards it against shrinking, and Serializable
 * allows Java serialization.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Item(
 val name: String,
 val unit: String,
 val value: Int
) : Serializable
