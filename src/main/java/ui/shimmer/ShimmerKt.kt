/*
 * Draws an animated shimmer, in which a tilted band of highlightColor that fades into baseColor
 * sweeps across the canvas and repeats forever. A LaunchedEffect drives progress from 0 to 1
 * linearly over each durationMillis. Each draw turns that value into a horizontal offset for a
 * rotated gradient shader. The gradient is drawn inside a layer composited with SRC_IN, using
 * Paint objects borrowed from a small shared pool.
 */
package ui.shimmer

import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.core.util.Pools
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

private fun lerp(start: Float, stop: Float, fraction: Float): Float =
    start + fraction * (stop - start)

/**
 * Keeps at most two spare Paints between draws. acquire returns null when the pool is empty, and a
 * new Paint is created instead.
 */
private val paintPool = Pools.SynchronizedPool<Paint>(2)

@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    baseColor: Color,
    highlightColor: Color,
    dropOff: Float = 0f,
    width: Float = .5f,
    angle: Float = 20f,
    durationMillis: Int = 650,
) {
    val progress = remember { Animatable(0f) }

    // Keyed on baseColor, so the animation is relaunched only when that color changes. Changes to
    // other parameters leave the running loop in place.
    LaunchedEffect(baseColor) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis, easing = LinearEasing),
            ),
        )
    }

    Canvas(modifier.fillMaxSize()) {
        val paint = paintPool.acquire() ?: Paint()
        val matrix = Matrix()
        // This is the extra horizontal travel needed for the tilted band to clear the height. For
        // example, width 300, height 100 and angle 20 give about 36.4, so gradientWidth is about
        // 336.4. The offset then runs from -336.4, through 0 at progress 0.5, to 336.4.
        val rotationHeight = size.height * tan(Math.toRadians(angle.toDouble()))
        val gradientWidth = (size.width + rotationHeight).toFloat()
        val startOffset = -gradientWidth
        val endOffset = gradientWidth
        val currentProgress = lerp(startOffset, endOffset, progress.value)

        try {
            val shader = LinearGradientShader(
                from = Offset(0f, 0f),
                to = Offset(size.width, 0f),
                colors = listOf(
                    baseColor,
                    highlightColor,
                    highlightColor,
                    baseColor,
                ),
                colorStops = listOf(
                    max((1f - dropOff - width) / 2, 0f),
                    max((1f - dropOff - 1e-3f) / 2, 0f),
                    min((1f + dropOff + 1e-3f) / 2, 1f),
                    min((1f + dropOff + width) / 2, 1f),
                ),
                tileMode = TileMode.Clamp,
            )
            val brush = ShaderBrush(shader)
            paint.asFrameworkPaint().apply {
                isAntiAlias = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                this.shader = shader
            }

            // Rotate the gradient around the center and slide it by the animated offset
            matrix.reset()
            matrix.setRotate(angle, size.width / 2f, size.height / 2f)
            matrix.postTranslate(currentProgress, 0f)
            // The brush wraps this same shader, so the drawRect below uses the rotated and shifted
            // gradient.
            shader.setLocalMatrix(matrix)

            // On restore, the layer is composited with the paint's SRC_IN mode, so the gradient
            // shows only where content already lies beneath it.
            drawIntoCanvas { canvas ->
                canvas.saveLayer(
                    bounds = size.toRect(),
                    paint = paint,
                )

                drawRect(
                    brush = brush,
                    topLeft = Offset(0f, 0f),
                    size = size,
                )

                canvas.restore()
            }
        } finally {
            // Reset before going back to the pool so that this draw's shader and transfer mode are
            // not carried into the next draw that acquires this Paint.
            paint.asFrameworkPaint().reset()
            paintPool.release(paint)
        }
    }
}
