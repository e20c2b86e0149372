/*
 * Gives callers MyLocationController from the given ViewModelStoreOwner's store via Koin, exposed
 * only as a ViewModel.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import mylocation.MyLocationController
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class MyLocationControllerProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    /**
     * The qualifier and the uninvoked parameters lambda pass straight through, so building the
     * parameters waits until Koin needs them.
     */
    override fun invoke(): ViewModel =
        viewModelStoreOwner.getViewModel(
            qualifier,
            MyLocationController::class,
            parameters
        )
}
