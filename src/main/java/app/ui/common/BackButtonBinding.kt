package app.ui.common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of the included back button: the button is its own root view.
 */
class BackButtonBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): BackButtonBinding = BackButtonBinding(view)
    }
}
