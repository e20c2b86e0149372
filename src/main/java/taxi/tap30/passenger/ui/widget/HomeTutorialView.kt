/*
 * Inflates the home tutorial layout and passes its content block, a black colour and a radius of
 * 24 through imperativeUiDp to setRadius. Taps on the tutorial layout go to clickedTutorial, and
 * nothing happens while that callback is null.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util3.imperativeUiDp
import viewutil.setRadius
import taxi.tapsi.passenger.R

class HomeTutorialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val tutorialLayout: LinearLayout
    val textView: TextView
    val tutorialContent: LinearLayout
    var clickedTutorial: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_hometutorial, this)
        tutorialLayout = findViewById(R.id.layout_tutorial)
        textView = findViewById(R.id.textview_hometutorial)
        tutorialContent = findViewById(R.id.layout_tutorial_content)
        setRadius(tutorialContent, ContextCompat.getColor(context, R.color.black), 24.imperativeUiDp)
        tutorialLayout.setOnClickListener {
            clickedTutorial?.invoke()
        }
    }

    /**
     * Positions the tutorial layout inside this frame. A null coordinate leaves that axis where it
     * is, so setCoordinates(null, 120f) moves the layout only vertically.
     */
    fun setCoordinates(x: Float?, y: Float?) {
        x?.let {
            tutorialLayout.x = it
        }
        y?.let {
            tutorialLayout.y = it
        }
    }
}
