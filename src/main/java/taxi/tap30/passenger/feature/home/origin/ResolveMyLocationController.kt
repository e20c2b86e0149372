/*
 * Gets MyLocationController through Koin as a view model held in the given owner's ViewModelStore,
 * so one owner keeps one instance.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModelStoreOwner
import mylocation.MyLocationController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveMyLocationController(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MyLocationController {

    override fun invoke(): MyLocationController {
        // The optional qualifier and parameters go straight to Koin.
        return owner.getViewModel(qualifier, MyLocationController::class, parameters)
    }
}
