package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import bravania.BravaNiaViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Deferred factory for BravaNiaViewModel held by the owner's ViewModelStore; repeated
 * calls return the same instance for that owner.
 */
class BravaNiaViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, BravaNiaViewModel::class, parameters)
}
