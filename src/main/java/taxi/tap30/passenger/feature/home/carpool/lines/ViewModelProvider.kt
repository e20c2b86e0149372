/*
 * Supplies a CarpoolLinesViewModel through Koin, tied to the given ViewModelStoreOwner, with an
 * optional qualifier and parameters factory.
 */
package taxi.tap30.passenger.feature.home.carpool.lines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import app.core.ui.carpool.lines.main.viewmodel.CarpoolLinesViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * The declared return type is plain ViewModel, so callers must cast, and Koin keeps the
     * instance in the owner's ViewModelStore.
     */
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, CarpoolLinesViewModel::class, parameters)
}
