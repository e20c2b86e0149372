package ui

import android.view.View

/**
 * Changes a view before it is shown (a build may wrap the root of a screen) and gives back the
 * view to use in its place.
 */
interface ViewModifier {
    fun <T : View> modify(view: T): T
}
