package viewutils

import android.view.View

/** Lets the view be used or not: enabled and clickable only while [available]. */
fun View.setAvailability(available: Boolean) {
    isEnabled = available
    isClickable = available
}
