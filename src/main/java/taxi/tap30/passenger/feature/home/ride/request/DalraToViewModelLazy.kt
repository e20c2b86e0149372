package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dalrato.DalraToViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Builds the DalraToViewModel on demand, shared through the fragment's host so every screen
 * sharing it sees one instance.
 */
class DalraToViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {

    override fun invoke(): ViewModel = fragment.getSharedViewModel(
        qualifier,
        DalraToViewModel::class,
        parameters
    )

}
