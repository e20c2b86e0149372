package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dalrato.DalraToViewModel
import uo.getSharedViewModel

/**
 * Builds the DalraToViewModel on demand, shared through the fragment's host so every screen
 * sharing it sees one instance.
 */
class SharedOriginViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: hp.a_2?,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {

    override fun invoke(): ViewModel = getSharedViewModel(
        fragment,
        qualifier,
        DalraToViewModel::class,
        parameters
    )

}
