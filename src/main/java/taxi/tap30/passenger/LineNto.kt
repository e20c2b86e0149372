/*
 * Serializable line whose nodes and path codes are looked up by string keys.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LineNto(
    val name: String,
    val nodes: Map<String, NodeNto>,
    val paths: Map<String, PathCodeNto>
) : Serializable
