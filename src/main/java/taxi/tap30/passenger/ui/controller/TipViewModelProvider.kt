/*
 * Supplies a GallaRoTipViewModel through Koin's getSharedViewModel, which ties the instance to the
 * fragment's host activity, so fragments of one activity share it.
 */
package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ride.tip.GallaRoTipViewModel

class TipViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> GallaRoTipViewModel {
    /**
     * The view model is resolved on every call, using the nullable qualifier and parameters as
     * given.
     */
    override fun invoke() = fragment.getSharedViewModel(qualifier, GallaRoTipViewModel::class, parameters)
}
