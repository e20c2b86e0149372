/*
 * Deferred factory that, when called, asks Koin for a SafetyStatusViewModel scoped to the given
 * ViewModelStoreOwner, passing the optional qualifier and parameters unchanged, so repeated calls
 * for the same owner reuse the stored instance.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ride.safety.SafetyStatusViewModel

class SafetyStatusViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ViewModel {
    override operator fun invoke(): ViewModel = owner.getViewModel(qualifier, SafetyStatusViewModel::class, parameters)
}
