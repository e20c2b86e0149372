/*
 * Supplies a LocationMapViewModel on each call by asking Koin for one kept in the given
 * ViewModelStoreOwner, with an optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import location.mapmove.LocationMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LocationMapViewModelProvider(
    private val owner : ViewModelStoreOwner,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?,
) : () -> LocationMapViewModel {
    override fun invoke(): LocationMapViewModel {
        // While the owner lives its store returns the same instance, so parameters only matter
        // when it is first created.
        return  owner.getViewModel(
            qualifier,
            parameters,
        )
    }
}
