/*
 * Inflates view_label and exposes its icon, text and container. setLabel updates the text, an
 * optional text colour and an optional icon in one call.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import taxi.tapsi.passenger.R

class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val imageView: ImageView
    val textView: TextView
    val container: LinearLayout

    init {
        inflate(context, R.layout.view_label, this);
        imageView = findViewById(R.id.imageview_labelview)
        textView = findViewById(R.id.textview_labelview)
        container = findViewById(R.id.label_text_container)
    }

    /**
     * color and icon are resource ids: color is resolved through ContextCompat.getColor, and icon
     * is loaded with setImageResource. A null color keeps the text's current colour, so a reused
     * view keeps an earlier colour. A null icon sets the image to GONE so it takes no space.
     */
    fun setLabel(text: String, icon: Int? = null, color: Int? = null) {
        textView.text = text
        color?.let {
            textView.setTextColor(ContextCompat.getColor(context, it))
        }
        textView.invalidate()
        icon?.let { id ->
            imageView.visibility = VISIBLE
            imageView.setImageResource(id)
        } ?: kotlin.run {
            imageView.visibility = GONE
        }

        invalidate()
    }
}
