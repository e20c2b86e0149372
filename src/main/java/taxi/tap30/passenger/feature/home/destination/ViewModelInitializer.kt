/*
 * Function object that asks Koin for the LocationMapViewModel tied to the given owner, passing the
 * optional qualifier and parameters through unchanged.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import location.mapmove.LocationMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily retrieves the LocationMapViewModel for the screen.
 */
class ViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationMapViewModel {
    /**
     * The lookup runs on every call and nothing is cached here; the same instance is reused only
     * through the owner's ViewModelStore.
     */
    override fun invoke(): LocationMapViewModel =
        owner.getViewModel(qualifier, LocationMapViewModel::class, parameters)
}
