/*
 * Acts as a no-argument function that supplies SearchMapViewModel from Koin on each invoke. The
 * view model is scoped to owner and built with the stored qualifier and parameters, so repeated
 * calls for the same owner share one view model.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.resources13.SearchMapViewModel

class SearchMapViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> SearchMapViewModel {

    override fun invoke(): SearchMapViewModel {
        return owner.getViewModel(
            qualifier = qualifier,
            clazz = SearchMapViewModel::class,
            parameters = parameters
        )
    }
}
