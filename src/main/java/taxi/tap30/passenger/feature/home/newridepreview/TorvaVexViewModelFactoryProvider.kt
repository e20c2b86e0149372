/*
 * Supplies TorvaVexViewModelFactory via Koin's getViewModel on the given ViewModelStoreOwner, so
 * it is scoped to that owner, unlike the activity-shared providers; qualifier and parameters pass
 * through.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.torvavex.credit.TorvaVexViewModelFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TorvaVexViewModelFactoryProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> ViewModel {
    override fun invoke() = owner.getViewModel(qualifier, TorvaVexViewModelFactory::class, parameters)
}
