/*
 * Resolves HintViewModel through Koin's getSharedViewModel, so it lives in the hosting activity's
 * store and every fragment asking there gets the same instance.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.res.HintViewModel

class HintViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {

    override fun invoke(): ViewModel = fragment.getSharedViewModel(
        qualifier,
        HintViewModel::class,
        parameters
    )

}
