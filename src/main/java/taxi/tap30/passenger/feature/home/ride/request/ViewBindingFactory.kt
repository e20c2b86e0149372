/*
 * Stateless singleton function that binds an existing View to a SelectOriginBinding on each call.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import app.ui.binding.SelectOriginBinding

object ViewBindingFactory : Function1<View, SelectOriginBinding> {
    override fun invoke(view: View): SelectOriginBinding {
        return SelectOriginBinding.bind(view)
    }
}
