/*
 * Returns the OriginSelectViewModel shared through Koin's getSharedViewModel, so its owner is the
 * fragment's host activity and other fragments there can use it.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.res.OriginSelectViewModel

internal class OriginSelectViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<ViewModel> {
    /**
     * Declaring the concrete type here lets callers of this class skip casting the ViewModel
     * result.
     */
    override fun invoke(): OriginSelectViewModel {
        return this.fragment.getSharedViewModel(this.qualifier,OriginSelectViewModel::class,this.parameters);
    }
}
