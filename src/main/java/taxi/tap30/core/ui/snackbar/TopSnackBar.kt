/*
 * show() and dismiss() only make requests to the shared SnackbarManager. The manager answers
 * through managerCallback, which posts the actual adding or removing of content. After each change
 * the bar reports back with onShown or onDismissed.
 */
package taxi.tap30.core.ui.snackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A bar shown at the top of the screen over [parent]; [SnackbarManager] keeps one showing at a
 * time and hides it when its duration runs out.
 */
open class TopSnackBar protected constructor(
    private val parent: ViewGroup,
    protected val content: View,
    private val duration: Int = LENGTH_LONG,
) {

    /**
     * This one instance stands for this bar in every call to the manager, so show, dismiss and the
     * reports back must all pass the same object.
     */
    private val managerCallback = object : SnackbarManager.SnackbarCallback {
        override fun show() {
            // Posting runs the view change on the UI thread that content belongs to.
            content.post { showView() }
        }

        override fun dismiss(event: Int) {
            content.post { hideView() }
        }
    }

    fun show() {
        SnackbarManager.getInstance().show(duration, managerCallback)
    }

    fun dismiss() {
        SnackbarManager.getInstance().dismiss(managerCallback, DISMISS_EVENT_MANUAL)
    }

    private fun showView() {
        // Skips adding when content already has a parent. addView would throw for a view that is
        // already attached.
        if (content.parent == null) {
            parent.addView(content, topLayoutParams())
        }
        SnackbarManager.getInstance().onShown(managerCallback)
    }

    /**
     * Only CoordinatorLayout and FrameLayout get a top gravity. Under any other parent, plain
     * params are used and the position is left to that parent.
     */
    private fun topLayoutParams(): ViewGroup.LayoutParams = when (parent) {
        is CoordinatorLayout -> CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { gravity = Gravity.TOP }
        is FrameLayout -> FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP)
        else -> ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun hideView() {
        parent.removeView(content)
        SnackbarManager.getInstance().onDismissed(managerCallback)
    }

    companion object {
        const val LENGTH_LONG = 0
        private const val DISMISS_EVENT_MANUAL = 3

        /**
         * The nearest CoordinatorLayout, else the window's content frame, else the top-most
         * FrameLayout above [view].
         */
        @JvmStatic
        protected fun findSuitableParent(view: View): ViewGroup {
            // Climbs the parent chain, returning at the first CoordinatorLayout or the window's
            // content frame. Each other FrameLayout passed overwrites fallback, so the highest one
            // is kept.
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
            // With no FrameLayout above, it falls back to the view itself if it is a ViewGroup,
            // else to its root view.
            return fallback ?: view as? ViewGroup ?: view.rootView as ViewGroup
        }

    }
}
