/*
 * Builds the bar's content in code: an icon and a message in a horizontal row on a coloured
 * background. The parent comes from TopSnackBar.findSuitableParent, and both are handed to
 * TopSnackBar, which adds and removes the view. The two factories differ only in colour and icon.
 * The returned bar is not shown until the caller calls show().
 */
package taxi.tap30.core.ui.snackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import taxi.tapsi.passenger.R

/**
 * A top bar with an icon and [message]: red for an error, green in success mode. With showAbove
 * it is raised over the screen's other views.
 */
class TopErrorSnackBar private constructor(parent: ViewGroup, content: View) : TopSnackBar(parent, content) {

    companion object {
        @JvmStatic
        fun make(view: View, message: String, showAbove: Boolean): TopErrorSnackBar =
            create(view, message, showAbove, R.color.colorError, R.drawable.ic_error_circle_fill_new)

        @JvmStatic
        fun makeSuccessMode(view: View, message: String, showAbove: Boolean): TopErrorSnackBar =
            create(view, message, showAbove, R.color.colorSuccess, R.drawable.ic_check_circle_fill)

        private fun create(view: View, message: String, showAbove: Boolean, colorRes: Int, iconRes: Int): TopErrorSnackBar {
            val parent = findSuitableParent(view)
            val context = parent.context
            // 16dp in pixels (48px at density 3). It is used for the padding on every side, the
            // text's start gap and, with showAbove, the elevation.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setBackgroundColor(ContextCompat.getColor(context, colorRes))
                // Elevation draws the bar with a shadow above siblings of lower elevation.
                if (showAbove) elevation = padding.toFloat()
                addView(ImageView(context).apply {
                    id = R.id.toperrorsnackbar_imageview_error
                    setImageResource(iconRes)
                })
                // Width 0 with weight 1 gives the text whatever width the icon leaves, so a long
                // message wraps instead of pushing the icon out.
                addView(TextView(context).apply {
                    id = R.id.toperrorsnackbar_textview_error
                    text = message
                    setPaddingRelative(padding, 0, 0, 0)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            // The click listener is set after construction because it needs the snack bar
            // instance. A tap dismisses the bar before its time runs out.
            return TopErrorSnackBar(parent, content).also { snackBar ->
                content.setOnClickListener { snackBar.dismiss() }
            }
        }
    }
}
