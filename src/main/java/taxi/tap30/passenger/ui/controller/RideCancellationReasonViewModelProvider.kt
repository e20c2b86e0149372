/*
 * Deferred factory that obtains RideCancellationReasonViewModel through Koin from the owner's
 * ViewModelStore, so repeated calls for the same owner return the stored instance; the parameters
 * only reach the factory when nothing is stored yet.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.cancelride.RideCancellationReasonViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideCancellationReasonViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, RideCancellationReasonViewModel::class, parameters)
}
