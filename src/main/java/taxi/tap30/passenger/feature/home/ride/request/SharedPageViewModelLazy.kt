package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import uo.getSharedViewModel
import app.res.OriginSelectViewModel

/**
 * Builds the OriginSelectViewModel on demand, shared through the fragment's host so sibling
 * screens see one instance.
 */
class SharedPageViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: hp.a_2?,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {

    override fun invoke(): ViewModel = getSharedViewModel(
        fragment,
        qualifier,
        OriginSelectViewModel::class,
        parameters
    )

}
