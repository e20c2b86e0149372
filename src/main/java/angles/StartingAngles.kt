/*
 * Holds the start and end angles in degrees and the arc's bounding oval.
 */
package angles

import android.graphics.RectF

internal data class StartingAngles(
    val firstAngle: Float,
    val secondAngle: Float,
    val oval: RectF
)
