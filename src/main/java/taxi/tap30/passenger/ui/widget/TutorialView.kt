/*
 * Tutorial bubble inflated from view_tutorial. Its description text and its start, top and bottom
 * arrows are chosen once, in init, from XML attributes in EventType.TutorialView. After that only
 * clickUnit changes its behaviour, being called whenever the root layout is clicked.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import events.EventType
import app.model.LayoutResources
import app.model.ResourceIds
import app.util3.LocalePreferences

class TutorialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val rootLayout: RelativeLayout
    private val startArrow: ImageView
    private val bottomArrow: ImageView
    private val topArrow: ImageView
    private val descriptionView: TextView
    private var arrowStart: Boolean = false
    private var arrowBottom: Boolean = false
    private var arrowTop: Boolean = false

    /**
     * Null by default, in which case root clicks do nothing.
     */
    var clickUnit: (() -> Unit)? = null

    init {
        inflate(context, LayoutResources.view_tutorial, this)
        rootLayout = findViewById(ResourceIds.layout_tutorialview_root)
        startArrow = findViewById(ResourceIds.imageview_tutorialview_startbottom)
        bottomArrow = findViewById(ResourceIds.imageview_tutorialview_bottom)
        topArrow = findViewById(ResourceIds.imageview_tutorialview_top)
        descriptionView = findViewById(ResourceIds.textview_tutorialview_description)

        context.theme.obtainStyledAttributes(attrs, EventType.TutorialView, 0, 0).apply {
            arrowBottom = getBoolean(EventType.TutorialView_arrow_bottom, false)
            arrowStart = getBoolean(EventType.TutorialView_arrow_start, false)
            arrowTop = getBoolean(EventType.TutorialView_arrow_top, false)

            // Without a description attribute the layout's own text stays.
            getString(EventType.TutorialView_description)?.let {
                descriptionView.text = it
            }

            // Hidden top and bottom arrows are INVISIBLE so they still take their space in the
            // layout, while a hidden start arrow is GONE and takes none.
            if (arrowBottom){
                bottomArrow.visibility = VISIBLE
            }else{
                bottomArrow.visibility = INVISIBLE
            }

            if (arrowStart) {
                startArrow.visibility = VISIBLE
                // The locale is read from LocalePreferences here; only "en" turns the start arrow
                // by -90 degrees, other values keep the layout's rotation.
                val locale by LocalePreferences.localePref()
                if (locale == "en")
                    startArrow.rotation = -90f
            }else{
                startArrow.visibility = View.GONE
            }

            if (arrowTop){
                topArrow.visibility = VISIBLE
            }else{
                topArrow.visibility = INVISIBLE
            }

            // Attribute values were already copied into fields and views above, so the TypedArray
            // can be returned before the click listener is set.
            recycle()
        }


        rootLayout.setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(v: View) {
        clickUnit?.invoke()
    }
}
