/*
 * Computes the pixel positions of the gauge pieces of a game GUI from the asset bitmap sizes and
 * the view width. createByAssets centers a box (gauge background width plus 40dp) horizontally and
 * places the gauge circle 8dp from the top at the box's left edge. The handle, bulb, background
 * and text points are then derived from that circle.
 */
package app.gamegui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import app.assets.DayNightAssets
import app.dashboard.dp

data class GameGuiControls(
    val handlePosition: PointF,
    val handleBulbPosition: PointF,
    val circlePosition: PointF,
    val gaugeBackgroundPosition: PointF,
    val textPosition: PointF,
    var handleRotationPercent: Float = 0f,
) {
    companion object {
        fun createByAssets(
            context: Context,
            gameGuiWidth: Int,
            gameGuiHeight: Int,
            assetPack: DayNightAssets.AssetPack,
        ): GameGuiControls {
            val dp8 = dp(8, context)
            val dp40 = dp(40, context)
            val boxWidth = assetPack.gaugeBackground.image.width + dp40
            // Left edge of the centered box; e.g. a width of 1000 and a box of 300 give 350.
            val circleLeft = (gameGuiWidth / 2).toFloat() - boxWidth / 2f
            val circleCenterPoint = PointF(
                circleLeft + assetPack.gaugeCircle.image.width / 2,
                dp8.toFloat() + assetPack.gaugeCircle.image.height / 2
            )
            val handlePosition = PointF(circleCenterPoint.x, circleCenterPoint.y)
            val circlePosition = PointF(circleLeft, dp8.toFloat())
            // The background sits 40dp right of the circle and is vertically centered against the
            // circle's height.
            val gaugeBackgroundPosition = circlePosition
                .offsetPoint(
                    dp40,
                    (assetPack.gaugeCircle.image.height - assetPack.gaugeBackground.image.height) / 2f
                )
            val textPosition = gaugeBackgroundPosition.offsetPoint(dp40 + dp(16, context), 0f)

            // The bulb point is shifted up and left by half the bulb's size, so that the bulb's
            // center coincides with the circle's center.
            return GameGuiControls(
                handlePosition,
                handlePosition.centerOffset(assetPack.gaugeHandleBulb.image),
                circlePosition,
                gaugeBackgroundPosition,
                textPosition,
            )
        }

        private fun PointF.centerOffset(bitmap: Bitmap): PointF {
            return this.offsetPoint(-bitmap.width / 2f, -bitmap.height / 2f)
        }

        private fun PointF.offsetPoint(x: Float, y: Float): PointF {
            return PointF(this.x + x, this.y + y)
        }
    }
}
