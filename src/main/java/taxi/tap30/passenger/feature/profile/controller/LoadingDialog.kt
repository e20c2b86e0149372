/*
 * Builds a non-cancelable dialog with a spinner and message in code on show and keeps it in one
 * field, which hide dismisses and clears and isShowing reads.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal progress dialog with a message, shown while the profile picture uploads.
 */
class LoadingDialog {

    private var dialog: Dialog? = null

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show(activity: Activity?, message: String) {
        activity ?: return
        val content = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Converts 24 dp to pixels: at density 2.0 this gives 48 px of padding on every side,
            // and the same gap between spinner and text.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply { text = message; setPadding(padding, 0, 0, 0) })
        }
        dialog = Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
