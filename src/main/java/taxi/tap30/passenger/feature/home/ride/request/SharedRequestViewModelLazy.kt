package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import uo.getSharedViewModel
import app.res.HintViewModel

/**
 * Builds the HintViewModel on demand, shared through the fragment's host rather than scoped to
 * this fragment alone.
 */
class SharedRequestViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: hp.a_2?,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {

    override fun invoke(): ViewModel = getSharedViewModel(
        fragment,
        qualifier,
        HintViewModel::class,
        parameters
    )

}
