/*
 * Draws a 0–10 rating scale: a rounded background over the lower half of the view, eleven dots
 * above it, and number labels for the even values. Touches are turned into a rate, and the rate
 * and the raw event are reported to the listener set through setOnRateClickListener. dispose
 * removes that listener.
 */
package taxi.tap30.passenger.feature.ride.rate.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.widgets.dp
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.Locale
import ridemodule.R

internal class RateTripView : View {
    private var rateClickListener: OnRateClickListener? = null
    private val rect = RectF(0f, 0f, 0f, 0f)

    private lateinit var paint: Paint
    private lateinit var recPaint: Paint

    /**
     * Each constructor has to call initPaints, because both paints are lateinit and the first
     * onDraw would fail without them.
     */
    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initPaints()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    private fun initPaints() {
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.grey)
            typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")
            // Converts 14sp to pixels and truncates the result to a whole pixel.
            textSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f,
                    resources.displayMetrics
                ).toInt().toFloat()
        }

        recPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.rate_trip_view_background)
        }
    }

    fun dispose() {
        rateClickListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background covers only the lower half, while labels sit on a baseline 8dp above the
        // half-height line.
        rect.set(0f, (height / 2).toFloat(), width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, 12.dp.toFloat(), 12.dp.toFloat(), recPaint)
        drawScale(canvas)
    }

    private fun drawScale(canvas: Canvas) {
        // The position uses integer math; for example, with a width of 324 px and 1 px per dp,
        // scaleWidth is 300, and i=3 gives x = 300*3/10 + 8 = 98.
        val scaleWidth = width - 24.dp
        for (i in 0..10) {
            val x = (scaleWidth * i / 10 + 8.dp).toFloat()
            canvas.drawCircle(
                x + 3.dp,
                (height.toFloat() / 2) + 14.dp,
                3.dp.toFloat(),
                paint
            )

            if (i % 2 == 0) {
                // Only a locale string of exactly "en" picks en; any other value, including en_US,
                // formats the numbers with fa.
                val language = if (resources.configuration.locale.toString() == "en") "en" else "fa"
                canvas.drawText(
                    String.format(Locale(language), "%d", i),
                    x - 1.dp,
                    (height.toFloat() / 2) - 8.dp,
                    paint
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press reports a rate; for example, with a width of 1100 px, a press at
        // x=550 gives 5.5, which truncates to 5.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The width is split into 11 equal segments, one per rate from 0 to 10.
            rateClickListener?.onRateClicked(
                (event.x / width * 11).toInt(),
                event
            )
        }
        return super.onTouchEvent(event)
    }

    fun setOnRateClickListener(onRateClickListener: OnRateClickListener) {
        rateClickListener = onRateClickListener
    }

    interface OnRateClickListener {
        fun onRateClicked(
            rate: Int,
            event: MotionEvent
        )
    }
}
