/*
 * Adapts a View.OnClickListener into a (View) -> Unit function that passes each click on
 * unchanged.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.view.View

class OptionClickWrapper(private val listener: View.OnClickListener) : (View) -> Unit {
    override fun invoke(view: View) {
        listener.onClick(view)
    }
}
