/*
 * Resolves MyLocationComponentViewModel through Koin against the supplied ViewModelStoreOwner
 * rather than an activity-shared store. It returns the result typed only as ViewModel.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import mylocation.MyLocationComponentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class MyLocationComponentViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    /**
     * Each call asks Koin again, and the owner's store returns any existing instance, so the
     * parameters matter only at first creation.
     */
    override fun invoke(): ViewModel =
        viewModelStoreOwner.getViewModel(
            qualifier,
            MyLocationComponentViewModel::class,
            parameters
        )
}
