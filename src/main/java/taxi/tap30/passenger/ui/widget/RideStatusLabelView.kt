package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding3.ViewRideStatusLabelBinding
import app.trip.LabelStyle
import v20.TimeLabelType
import app.util3.StyledString
import app.util3.TextStyle
import app.util3.formatWithStyle
import taxi.tapsi.passenger.R

/**
 * A View that show a label which can have title and time[optional]
 */
class RideStatusLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Bound lazily to the first child, which exists only after init inflates the layout.
     */
    private val viewBinding: ViewRideStatusLabelBinding by lazy { ViewRideStatusLabelBinding.bind(getChildAt(0)) }

    private val titleBeforeTime: TextView
    private val titleAfterTime: TextView
    private val timeText: TextView

    init {

        inflate(context, R.layout.view_ride_status_label, this)

        titleBeforeTime = findViewById(R.id.titleBeforeTime)
        titleAfterTime = findViewById(R.id.titleAfterTime)
        timeText = findViewById(R.id.textview_timelabelview_time)
    }

    // get a style string and based on that change the style of time.
    private fun updateTimeText(style: LabelStyle?, text: String, time: String) {
        timeText.visibility = View.VISIBLE

        // Alert colors the time through a span on a spannable, while other styles set a plain text
        // color. A span may not replace a color left over from a previous call, so switching style
        // leaves that color in place.
        if (style == LabelStyle.Alert) {
            val styledTime = time.formatWithStyle(listOf(StyledString(time, listOf(TextStyle.BoldStyle, TextStyle.ColoredText(ContextCompat.getColor(context, R.color.error)))))
            )
            timeText.setText(styledTime, TextView.BufferType.SPANNABLE)
            timeText.setBackgroundResource(R.drawable.orange_round_corner_4dp)
        } else {
            timeText.setBackgroundResource(R.drawable.gray_round_corner_4dp)
            timeText.setTextColor(ContextCompat.getColor(context, R.color.ride_util_textview_color))
            timeText.text = time
        }

        timeText.invalidate()
    }

    /**
     * Set a simple label that only show a text information without any time.
     * @param text will show
     * @param style will change to alert
     */
    fun setSimpleLabel(text: String, style: LabelStyle? = null) {

        // Hides both time-label titles and the time so only the simple title shows; setTimeLabel
        // does the reverse.
        timeText.visibility = View.GONE
        titleBeforeTime.visibility = View.GONE


        viewBinding.titleSimple.visibility = View.VISIBLE
        viewBinding.titleSimple.text = text
        titleAfterTime.visibility = View.GONE


        if (style == LabelStyle.Alert) {
            viewBinding.titleSimple.setTextColor(ContextCompat.getColor(context, R.color.error))
        } else {
            viewBinding.titleSimple.setTextColor(ContextCompat.getColor(context, R.color.ride_util_textview_color))
        }

        viewBinding.titleSimple.invalidate()

    }

    /**
     * the timeLabe can set a label which can have a title either before or after [time]
     * @param text Title of timeLabel
     * @param time Time text of timeLabel
     * @param type Set text and time orientation
     * @param style will change timeLabel appearance when alert
     */
    fun setTimeLabel(text: String, time: String = "", type: TimeLabelType, style: LabelStyle? = null) {

        viewBinding.titleSimple.visibility = View.GONE

        // DriverWaiting puts the title after the time; every other type, including any added
        // later, puts it before.
        if (type == TimeLabelType.DriverWaiting) {
            titleBeforeTime.visibility = View.GONE
            titleAfterTime.visibility = View.VISIBLE
            titleAfterTime.text = text

            titleAfterTime.invalidate()
        } else {
            titleAfterTime.visibility = View.GONE
            titleBeforeTime.visibility = View.VISIBLE
            titleBeforeTime.text = text

            titleBeforeTime.invalidate()
        }


        // An empty default time still shows the time chip, only with no text.
        updateTimeText(style, text, time)


        this.invalidate()
    }


}
