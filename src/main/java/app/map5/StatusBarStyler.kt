package app.map5

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Styles the status bar of an activity: start with [zero], chain the settings, and [dawn] applies
 * them. A null activity (a fragment not attached) changes nothing.
 */
class StatusBarStyler private constructor(private val activity: Activity?) {

    private var darkTint = false
    private var translucent = false
    @ColorInt
    private var color: Int? = null

    /** Dark icons, for a light status bar. */
    fun darkStatusBarTint() = apply { darkTint = true }

    /** Light icons, for a dark status bar. */
    fun lightStatusBarTint() = apply { darkTint = false }

    /** Whether the content is laid out under the status bar. */
    fun translucent(translucent: Boolean) = apply { this.translucent = translucent }

    fun statusBarColor(@ColorRes colorRes: Int) = apply {
        color = activity?.let { ContextCompat.getColor(it, colorRes) }
    }

    fun statusBarColorRaw(@ColorInt color: Int) = apply { this.color = color }

    @Suppress("DEPRECATION")
    fun dawn() {
        val window = activity?.window ?: return
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        flags = if (translucent) flags or layoutFlags else flags and layoutFlags.inv()
        flags = if (darkTint) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = flags
        color?.let { window.statusBarColor = it }
    }

    companion object {
        @JvmStatic
        fun zero(activity: Activity?) = StatusBarStyler(activity)
    }
}
