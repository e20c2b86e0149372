/*
 * Holds a titled, colored path as a list of node ids; colorInt defaults to null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PathCodeNto(
    val color: String,
    val nodes: List<Int>,
    val title: String,
    val colorInt: Int? = null
) : Serializable
