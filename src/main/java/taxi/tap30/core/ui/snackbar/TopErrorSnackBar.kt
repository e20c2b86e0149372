package taxi.tap30.core.ui.snackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import res.R

/**
 * A message bar at the top of the screen: red for errors, green in success mode. It is shown one
 * at a time through [SnackbarManager], which also times it out.
 *
 * @param showAbove the bar covers the status bar; otherwise it sits just below it.
 */
class TopErrorSnackBar private constructor(
    private val parent: ViewGroup,
    private val messageView: TextView,
    private val showAbove: Boolean
) {

    init {
        // The shown view keeps its bar, so a bar nobody holds still gets dismissed.
        messageView.tag = this
    }

    /** What [SnackbarManager] calls when this bar's turn comes and when it is to go. */
    private val callback = object : SnackbarManager.SnackbarCallback {
        override fun show() {
            parent.post {
                if (messageView.parent == null) {
                    val topMargin = if (showAbove) 0
                    else parent.resources.getDimensionPixelSize(R.dimen.status_bar_height)
                    parent.addView(messageView, layoutParams(parent, topMargin))
                }
                messageView.bringToFront()
                SnackbarManager.getInstance().onShown(this)
            }
        }

        override fun dismiss(event: Int) {
            parent.post {
                parent.removeView(messageView)
                SnackbarManager.getInstance().onDismissed(this)
            }
        }
    }

    fun show() = show(Snackbar.LENGTH_LONG)

    fun show(duration: Int) {
        SnackbarManager.getInstance().show(duration, callback)
    }

    fun dismiss() {
        SnackbarManager.getInstance().dismiss(callback, Snackbar.BaseCallback.DISMISS_EVENT_MANUAL)
    }

    companion object {

        @JvmStatic
        fun make(view: View, message: String, showAbove: Boolean): TopErrorSnackBar? =
            create(view, message, showAbove, R.color.colorError)

        @JvmStatic
        fun makeSuccessMode(view: View, message: String, showAbove: Boolean): TopErrorSnackBar? =
            create(view, message, showAbove, R.color.colorSuccess)

        /** Null when [view] sits in no layout that can hold the bar. */
        private fun create(view: View, message: String, showAbove: Boolean, color: Int): TopErrorSnackBar? {
            val parent = findParent(view) ?: return null
            val context = parent.context
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val messageView = TextView(context).apply {
                text = message
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                setBackgroundColor(ContextCompat.getColor(context, color))
                setPadding(padding, padding, padding, padding)
            }
            return TopErrorSnackBar(parent, messageView, showAbove)
        }

        /** The nearest coordinator layout, else the window's content frame, as Snackbar does. */
        private fun findParent(view: View): ViewGroup? {
            var current: View? = view
            var fallback: ViewGroup? = null
            while (current != null) {
                if (current is CoordinatorLayout) return current
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) return current
                    fallback = current
                }
                current = current.parent as? View
            }
            return fallback ?: view as? ViewGroup
        }

        private fun layoutParams(parent: ViewGroup, topMargin: Int): ViewGroup.LayoutParams {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            return when (parent) {
                is CoordinatorLayout -> CoordinatorLayout.LayoutParams(width, height).apply {
                    gravity = Gravity.TOP
                    this.topMargin = topMargin
                }
                is FrameLayout -> FrameLayout.LayoutParams(width, height, Gravity.TOP).apply {
                    this.topMargin = topMargin
                }
                else -> ViewGroup.MarginLayoutParams(width, height).apply { this.topMargin = topMargin }
            }
        }
    }
}
