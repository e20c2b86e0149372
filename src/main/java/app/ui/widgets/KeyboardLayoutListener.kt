package app.ui.widgets

import android.app.Activity
import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver

/**
 * Drops the button's side and bottom margins while the keyboard is open and restores them when it
 * closes.
 */
class KeyboardLayoutListener {

    private var screenHeight = 0
    private var mainButton: View? = null
    private var mainButtonParams: MarginLayoutParams? = null
    private var mainView: ViewGroup? = null
    private var lastMainViewHeight = 0
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Listen to keyboard
     */
    fun listenToKeyBoard(mainButton: View, mainView: ViewGroup, activity: Activity) {
        val look = mainButton.getLayoutParams()
        screenHeight = getScreenHeight(activity)
        this.mainButton = mainButton
        this.mainView = mainView
        mainButtonParams = mainButton.getLayoutParams() as MarginLayoutParams
        // Margins are saved once here, so later changes made elsewhere will be overwritten on
        // restore.
        mainButtonParams?.bottomMargin.also { savedBottomMargin = it }
        ;savedRightMargin = mainButtonParams?.rightMargin
        savedLeftMargin = mainButtonParams?.leftMargin
        layoutListener = (ViewTreeObserver.OnGlobalLayoutListener {
            // Runs only when the view height changes, which skips the many layout passes that
            // leave it the same.
            if (lastMainViewHeight != mainView.getHeight()) {
                lastMainViewHeight = mainView.getHeight()
                // The root height minus the view height is the space the keyboard and system bars
                // take up.
                val heightDiff: Int = mainView.getRootView().getHeight() - mainView.getHeight()
                if (isKeyboardOpen(screenHeight, heightDiff)) {
                    resetMargins()
                } else {
                    restoreMargins()
                }
            }
        })
        // The listener stays registered until dispose() is called, and it holds the views until
        // then.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
    }


    private var savedLeftMargin: Int? = 0
    private var savedRightMargin: Int? = 0
    private var savedBottomMargin: Int? = 0


    /**
     * Restore margins to their saved states.
     */
    private fun restoreMargins() {
        if (mainButtonParams != null) mainButtonParams!!.bottomMargin = savedBottomMargin!!
        if (mainButtonParams != null) mainButtonParams!!.rightMargin = savedRightMargin!!
        if (mainButtonParams != null) mainButtonParams!!.leftMargin = savedLeftMargin!!
        if (mainButton != null) mainButton!!.requestLayout()
    }

    /**
     * Reset layout margins to 0.
     */
    private fun resetMargins() {
        if (mainButtonParams != null) mainButtonParams!!.bottomMargin = 0
        if (mainButtonParams != null) mainButtonParams!!.rightMargin = 0
        if (mainButtonParams != null) mainButtonParams!!.leftMargin = 0
        if (mainButton != null) mainButton!!.requestLayout()
    }

    /**
     * Determine whether the keyboard is open based on the screen height and the difference in height caused by the keyboard.
     *
     * @param screenHeight The height of the screen.
     * @param heightDiff   The difference in height caused by the keyboard.
     * @return `true` if the keyboard is open; `false` otherwise.
     */
    private fun isKeyboardOpen(screenHeight: Int, heightDiff: Int): Boolean {
        // Counts as open when the lost height is over a third of the screen. Example: a 2400 px
        // screen needs more than 800 px.
        return heightDiff > screenHeight / 3
    }

    /**
     * Get the height of the screen.
     *
     * @param activity The current activity.
     * @return The height of the screen in pixels.
     */
    private fun getScreenHeight(activity: Activity): Int {
        val display: Display = activity.getWindowManager().getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        return size.y
    }

    /**
     * Safe to call more than once. Listening again afterwards takes fresh margins and a fresh
     * screen height.
     */
    fun dispose() {
        mainView?.getViewTreeObserver()?.removeOnGlobalLayoutListener(layoutListener)
        mainView = null
        mainButton = null
        mainButtonParams = null
    }
}
