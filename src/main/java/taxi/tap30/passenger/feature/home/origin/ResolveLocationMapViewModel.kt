/*
 * Gets LocationMapViewModel through Koin from the ViewModelStore of the given owner, so repeated
 * calls on one owner return that owner's instance.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModelStoreOwner
import location.mapmove.LocationMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveLocationMapViewModel(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LocationMapViewModel {
    override fun invoke(): LocationMapViewModel {
        // The optional qualifier and parameters are handed to Koin.
        return owner.getViewModel(qualifier, LocationMapViewModel::class, parameters)
    }

}
