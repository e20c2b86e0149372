/*
 * Click listener that ignores further clicks for 400 ms after handling one, re-enabling itself
 * through a runnable posted to the clicked view.
 */
package ui.click

import android.view.View
import io.embrace.android.embracesdk.ViewSwazzledHooks

class DebouncedClickListener(
    private val onClickAction: ((View) -> Unit)?
) : View.OnClickListener {

    private var clickEnabled: Boolean = true

    override fun onClick(v: View) {
        // The SDK hook runs on every click, including ones ignored during the delay.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v)
        if (clickEnabled) {
            clickEnabled = false
            onClickAction?.invoke(v)
            v.postDelayed({ clickEnabled = true }, 400)
        }
    }
}
