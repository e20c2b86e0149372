/*
 * Draws a white rounded price bubble holding an icon and a line of text, with a small downward
 * notch and a pin disc beneath it. setText measures the text and loads the icon, then updateBounds
 * sizes the bounds to fit them. The resulting bounds change reaches onBoundsChange, which builds
 * the path and paints that draw needs. With isCenterAnchored, the bounds grow so the pin's centre
 * lies at their vertical middle, while path and pin still use bubbleHeight.
 */
package app.map.marker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.res.ColorResources
import app.res.FontResources
import app.ui.widgets.getDp
import kotlin.math.max

class PriceBubbleDrawable(private val context: Context,
                          private var text: String,
                          private val iconRes: Int) : Drawable() {
    private val cornerRadius = getDp(12)
    private val arrowHeight = getDp(18)
    private val bottomGap = getDp(4)
    private val arrowGap = getDp(8)
    private val minHeight = getDp(24)
    private val horizontalPadding = getDp(4)
    private val verticalPadding = getDp(4)
    /**
     * Changing the mode recomputes the bounds, which in turn rebuilds the path for the new height.
     */
    var isCenterAnchored = false
        set(value) {
            field = value
            updateBounds()
        }

    private lateinit var path: Path
    private lateinit var paint: Paint
    private lateinit var bigCirclePaint: Paint
    private lateinit var innerCirclePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var textBounds: Rect
    private var icon: VectorDrawableCompat? = null

    private var bubbleHeight: Int = 0

    init {
        setText(text)
    }

    private fun updateBounds() {
        // Content row plus arrow, bottom gap and three arrowGaps: a text up to 24dp tall gives 24
        // + 18 + 4 + 16 + 8 = 70dp.
        bubbleHeight = max(minHeight, textBounds.height()) + (arrowHeight * 1) + bottomGap
        bubbleHeight += arrowGap * 2

        bubbleHeight += arrowGap


        // Width is text width plus 40dp for icon, spacing and padding. When centre-anchored the
        // height doubles the distance to the pin centre: (70 - 9) * 2 = 122dp, putting the pin
        // centre at 61dp, the middle.
        setBounds(Rect(bounds.left,
                bounds.top,
                bounds.left + minHeight + (textBounds.width() + getDp(8)) + (horizontalPadding) * 2,
                bounds.top + if (isCenterAnchored) (bubbleHeight - (arrowHeight / 2)) * 2 else bubbleHeight))
    }

    private fun buildPath(width: Int, height: Int) {
        // In centre-anchored mode the bounds are taller than the bubble, so the outline uses
        // bubbleHeight rather than the bounds height.
        val bubbleHeight = (if (isCenterAnchored) this.bubbleHeight else height).toFloat()
        path = Path().apply {
            // Bottom Arrow Shape
            moveTo(width / 2f, bubbleHeight - bottomGap - arrowHeight)

            // The body's bottom edge lies bottomGap + arrowHeight + arrowGap above the bottom, and
            // the notch drops arrowGap below it, 8dp each side of centre. For a 70dp bubble the
            // body spans 0 to 40dp and the tip sits at 48dp.
            lineTo(width / 2f - getDp(8), bubbleHeight - bottomGap - arrowHeight - arrowGap)

            lineTo(cornerRadius.toFloat(), bubbleHeight - bottomGap - arrowHeight - arrowGap)

            // Bottom Left Corner
            arcTo(RectF(0f,
                    bubbleHeight - arrowGap - (cornerRadius * 2) - bottomGap - arrowHeight,
                    cornerRadius * 2f,
                    bubbleHeight - bottomGap - arrowHeight - arrowGap), 90f, 90f, false)

            lineTo(0f, cornerRadius.toFloat())

            // Top Left Corner
            arcTo(RectF(0f, 0f, 2 * cornerRadius.toFloat(), 2 * cornerRadius.toFloat()), 180f, 90f, false)

            lineTo(width - cornerRadius.toFloat(), 0f)

            // Top Right Corner
            arcTo(RectF(width - cornerRadius * 2f, 0f, width.toFloat(), 2 * cornerRadius.toFloat()), 270f, 90f, false)

            lineTo(width.toFloat(),
                    bubbleHeight - bottomGap - arrowHeight - arrowGap - cornerRadius.toFloat())

            // Bottom Right Corner
            arcTo(RectF(width - cornerRadius * 2f,
                    bubbleHeight - bottomGap - arrowHeight - arrowGap - (cornerRadius * 2f),
                    width.toFloat(),
                    bubbleHeight - bottomGap - arrowHeight - arrowGap), 0f, 90f, false)

            lineTo((width / 2f) + getDp(8), bubbleHeight - bottomGap - arrowHeight - arrowGap)

            lineTo(width / 2f, bubbleHeight - bottomGap - arrowHeight)
        }

        // Initializes the paint objects
        paint = Paint().apply {
            color = ContextCompat.getColor(context, ColorResources.white)
            isAntiAlias = true
            setShadowLayer(16f, 0f, getDp(3).toFloat(), 0x0C000000)
        }

        bigCirclePaint = Paint().apply {
            // withAlpha keeps the RGB and sets alpha to 0.1 * 255, truncated to 25.
            color = ContextCompat.getColor(context, ColorResources.black).withAlpha(0.1f)
            isAntiAlias = true
        }

        innerCirclePaint = Paint().apply {
            color = ContextCompat.getColor(context, ColorResources.black)
            isAntiAlias = true
        }

        invalidateSelf()
    }


    private fun setText(text: String) {
        this.text = text
        textBounds = Rect().also { rect ->
            textPaint = Paint().apply {
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
                color = ContextCompat.getColor(context, ColorResources.black)
                typeface = ResourcesCompat.getFont(context, FontResources.dana_regular)
                isAntiAlias = true
            }
            // Measures with the same paint that draw uses, so textBounds matches the drawn text.
            textPaint.getTextBounds(text, 0, this.text.length, rect)
        }

        icon = VectorDrawableCompat.create(context.resources, iconRes, null)
        updateBounds()
    }


    private fun Int.withAlpha(alpha: Float) = Color.argb((255 * alpha).toInt(), Color.red(this), Color.green(this), Color.blue(this))

    override fun draw(canvas: Canvas) {
        // Same height choice as buildPath, so the pin lines up under the notch in both modes.
        val height = if (isCenterAnchored) bubbleHeight else bounds.height()
        val iconHeight = max(minHeight, textBounds.height())

        canvas.drawPath(path, paint)
        // The icon is a minHeight square centred in the content row that starts arrowGap below the
        // top: a 30dp-tall text gives icon bounds from 11dp to 35dp.
        icon?.setBounds(horizontalPadding, arrowGap + (iconHeight - minHeight) / 2,
                horizontalPadding + minHeight, arrowGap + (iconHeight + minHeight) / 2)
        icon?.draw(canvas)
        // x starts 4dp after the icon, less textBounds.left; y puts the text's vertical centre at
        // the row's middle, since exactCenterY is measured from the baseline.
        canvas.drawText(text, (horizontalPadding + minHeight + getDp(8) / 2 - textBounds.left).toFloat(),
                arrowGap + iconHeight / 2f - textBounds.exactCenterY(), textPaint)

        // Draws the pin: a translucent disc with the arrow's diameter and a 3dp solid centre,
        // centred half an arrow height above the bottom.
        canvas.drawCircle(canvas.width / 2f, height.toFloat() - arrowHeight / 2, arrowHeight.toFloat() / 2f, bigCirclePaint)
        canvas.drawCircle(canvas.width / 2f, height.toFloat() - arrowHeight / 2, getDp(3).toFloat(), innerCirclePaint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The path uses only width and height, with its origin at 0,0.
     */
    override fun onBoundsChange(bounds: Rect?) {
        bounds?.let {
            buildPath(it.width(), it.height())
        }
        super.onBoundsChange(bounds)
    }
}
