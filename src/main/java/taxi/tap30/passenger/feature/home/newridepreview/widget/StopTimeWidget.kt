/*
 * A horizontal LinearLayout that inflates its stop time binding into itself and keeps the chosen
 * minutes in one field. Every change goes through setStopTimeMinutes, which clamps the value,
 * updates the TextSwitcher only when the value really changed, and then works out again which
 * buttons are enabled. render sets the text once, without animation, at construction.
 * disableStopTimeWidget turns both buttons off, and nothing in this class turns them back on,
 * though the value can still be set from code.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.WidgetStopTimeBinding
import app.ui.util.toStopTimeFormat
import resources.R

/**
 * The ride preview setting's stop (waiting) time picker: minus and plus step the minutes by
 * [STEP_MINUTES] between zero ("without stop") and [MAX_MINUTES], the same range the in-ride
 * waiting time setting allows.
 */
class StopTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding: WidgetStopTimeBinding

    private var minutes = 0
    private var isStopTimeEnabled = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        viewBinding = WidgetStopTimeBinding.inflate(LayoutInflater.from(context), this)
        // The factory must be set before any setText or setCurrentText call, because TextSwitcher
        // builds its child TextViews from it; render below depends on this.
        viewBinding.widgetStopTimeTextSwitcher.setFactory {
            TextView(context).apply { gravity = Gravity.CENTER }
        }
        // Both steps go through the setter, so 0 - 5 stays at 0 and 40 + 5 stays at 40.
        viewBinding.widgetStopTimeMinus.setOnClickListener { setStopTimeMinutes(minutes - STEP_MINUTES) }
        viewBinding.widgetStopTimePlus.setOnClickListener { setStopTimeMinutes(minutes + STEP_MINUTES) }
        render()
    }

    fun getStopTimeMinutes(): Int = minutes

    fun setStopTimeMinutes(stopTimeMinutes: Int) {
        // Examples: 43 becomes 40, and -5 becomes 0.
        val coerced = stopTimeMinutes.coerceIn(0, MAX_MINUTES)
        val changed = coerced != minutes
        minutes = coerced
        // Only a real change animates the switcher; setting 40 twice leaves the text alone but
        // still refreshes the buttons.
        if (changed) {
            viewBinding.widgetStopTimeTextSwitcher.setText(minutes.toStopTimeFormat(context))
        }
        updateButtons()
    }

    fun disableStopTimeWidget() {
        isStopTimeEnabled = false
        updateButtons()
    }

    private fun render() {
        // setCurrentText swaps the text with no animation, which suits the first value shown.
        viewBinding.widgetStopTimeTextSwitcher.setCurrentText(minutes.toStopTimeFormat(context))
        updateButtons()
    }

    private fun updateButtons() {
        // Minus turns off at 0 and plus at 40. For example, from 35 a plus tap leaves only minus
        // enabled, and after disableStopTimeWidget both stay off at any value.
        viewBinding.widgetStopTimeMinus.isEnabled = isStopTimeEnabled && minutes > 0
        // The icon follows the enabled flag set on the line above, so it has to stay after that
        // assignment.
        viewBinding.widgetStopTimeMinus.setImageResource(
            if (viewBinding.widgetStopTimeMinus.isEnabled) R.drawable.ic_minus_active else R.drawable.ic_minus_deactive
        )
        viewBinding.widgetStopTimePlus.isEnabled = isStopTimeEnabled && minutes < MAX_MINUTES
        viewBinding.widgetStopTimePlus.setImageResource(
            if (viewBinding.widgetStopTimePlus.isEnabled) R.drawable.ic_plus_orange_active else R.drawable.ic_plus_gray_deactive
        )
    }

    companion object {
        /**
         * MAX_MINUTES is a multiple of STEP_MINUTES, so stepping from 0 lands exactly on 40.
         */
        const val STEP_MINUTES = 5
        const val MAX_MINUTES = 40
    }
}
