package viewextensions

import android.view.View

/**
 * Marks the view as the active one (its activated state), e.g. the icon of the focused search box.
 */
fun View.activate() {
    isActivated = true
}

fun View.inActivate() {
    isActivated = false
}
