/*
 * Finds the circle through p1 and p2 on which their arc spans the given angle in degrees, and
 * returns each point's angle around the center plus the circle's bounding square.
 */
package angles

import android.graphics.Point
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal fun startAngleOf(p1: Point, p2: Point, angle: Float): StartingAngles {
    val angleRad = Math.toRadians(angle.toDouble())

    val dx = (p2.x - p1.x).toDouble()
    val dy = (p2.y - p1.y).toDouble()

    val distance = sqrt(dx * dx + dy * dy)
    // Radius is half the chord over sin(angle/2), and the center lies half the chord over
    // tan(angle/2) from the chord midpoint.
    val radius = distance / 2 / Math.sin(angleRad / 2)
    val perpendicularDistance = distance / 2 / Math.tan(angleRad / 2)
    val alpha = Math.toRadians(90.0) - atan2(dy, dx)

    // Example: p1 (0,0), p2 (10,0) and 90 degrees give radius about 7.07, center (5,5), and angles
    // -135 and -45.
    val centerX = (p1.x + p2.x) / 2.0 - perpendicularDistance * cos(alpha)
    val centerY = (p1.y + p2.y) / 2.0 + perpendicularDistance * sin(alpha)

    val startAngle = Math.toDegrees(atan2(p1.y - centerY, p1.x - centerX)).toFloat()
    val endAngle = Math.toDegrees(atan2(p2.y - centerY, p2.x - centerX)).toFloat()

    val oval = RectF(
        (centerX - radius).toFloat(),
        (centerY - radius).toFloat(),
        (centerX + radius).toFloat(),
        (centerY + radius).toFloat()
    )

    return StartingAngles(startAngle, endAngle, oval)
}
