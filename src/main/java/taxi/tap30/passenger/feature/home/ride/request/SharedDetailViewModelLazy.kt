package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import menu.NotificationViewModel
import uo.getSharedViewModel

/**
 * Builds the NotificationViewModel on demand, shared through the fragment's host rather than this
 * fragment alone.
 */
class SharedDetailViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: hp.a_2?,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {

    override fun invoke(): ViewModel = getSharedViewModel(
        fragment,
        qualifier,
        NotificationViewModel::class,
        parameters
    )

}
