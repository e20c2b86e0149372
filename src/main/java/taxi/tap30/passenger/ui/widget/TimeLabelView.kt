/*
 * Label made of a title text and a time text inflated from view_label_time; setTimeLabel fills
 * both and can recolour them together, and textView exposes the title view.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import taxi.tapsi.passenger.R

class TimeLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleTextView : TextView
    val timeTextView: TextView

    val textView: TextView
        get() = titleTextView

    init {
        inflate(context, R.layout.view_label_time, this)

        titleTextView = findViewById(R.id.textview_timelabelview_title)
        timeTextView = findViewById(R.id.textview_timelabelview_time)
    }

    /**
     * Omitting time clears the time text; a null colorRes leaves both colours as they were,
     * including any colour set by an earlier call.
     */
    fun setTimeLabel(text: String, time: String = "",colorRes: Int? = null){
        titleTextView.text = text
        timeTextView.text = time

        if (colorRes != null)
            titleTextView.setTextColor(ContextCompat.getColor(context,colorRes))

        if (colorRes != null)
            timeTextView.setTextColor(ContextCompat.getColor(context,colorRes))

        titleTextView.invalidate()
        timeTextView.invalidate()

        invalidate()
    }
}
