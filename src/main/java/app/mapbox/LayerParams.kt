/*
 * Holds optional styling values for a map layer; every field defaults to null, so a caller can
 * supply just the properties it names.
 */
package app.mapbox

import app.mapobject.LineCap
import com.zalrerex.cartographer.Anchor

data class LayerParams(
    val alpha: Float? = null,
    val anchor: Anchor? = null,
    val fillColor: Int? = null,
    val strokeColor: Int? = null,
    val strokeWidth: Float? = null,
    val geodesic: Boolean? = null,
    val color: Int? = null,
    val lineWidth: Float? = null,
    val startCap: LineCap? = null,
    val endCap: LineCap? = null,
    val visible: Boolean? = null
)
