/*
 * listenToKeyBoard measures the screen height, keeps the view and listener, and registers a global
 * layout callback on the view. On each layout where the view's height has changed, the gap between
 * the root view's height and the view's height decides whether the keyboard counts as open, and
 * the listener is told. dispose unregisters the callback and drops the references, so it must
 * follow listenToKeyBoard to stop notifications.
 */
package app.ui.widgets

import android.app.Activity
import android.graphics.Point
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener

// Detects when the soft keyboard opens or closes by watching the height of the main view
class KeyboardHeightDetector {
    interface KeyboardListener {
        fun isKeyBoardOpen(isOpen: Boolean)
    }

    var mainView: ViewGroup? = null
    private var globalLayoutListener: OnGlobalLayoutListener? = null
    /**
     * Starts at 0, so the first layout with a nonzero height always notifies.
     */
    var mainViewHeight = 0
    private var screenHeight = 0
    private var keyboardListener: KeyboardListener? = null

    private fun getScreenHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y
    }

    /**
     * With a 1920 px screen the threshold is 640: a gap of 800 reports open, and a gap of 100
     * reports closed.
     */
    private fun isKeyboardOpen(screenHeight: Int, heightDifference: Int): Boolean {
        // a value less than a third of the display height means the keyboard is likely not showing
        return heightDifference > screenHeight / 3
    }

    fun dispose() {
        mainView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        mainView = null
        keyboardListener = null
    }

    fun listenToKeyBoard(
        mainView: ViewGroup,
        activity: Activity,
        keyBoardDetectorListener: KeyboardListener
    ) {
        screenHeight = getScreenHeight(activity)
        this.mainView = mainView
        keyboardListener = keyBoardDetectorListener

        globalLayoutListener = object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layouts that leave the height unchanged are ignored, so the listener hears only
                // real changes.
                if (mainViewHeight != mainView.height) {
                    mainViewHeight = mainView.height
                    val heightDifference = mainView.rootView.height - mainView.height
                    if (isKeyboardOpen(screenHeight, heightDifference)) {
                        keyboardListener?.isKeyBoardOpen(true)
                    } else {
                        keyboardListener?.isKeyBoardOpen(false)
                    }
                }
            }
        }

        mainView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
