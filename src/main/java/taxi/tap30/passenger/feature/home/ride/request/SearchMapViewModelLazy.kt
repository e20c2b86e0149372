/*
 * Resolves SearchMapViewModel through Koin's getViewModel on the given owner, so it is scoped to
 * that owner's store rather than shared with the activity.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.resources13.SearchMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchMapViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {

    /**
     * A null qualifier selects the unqualified definition.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        qualifier,
        SearchMapViewModel::class,
        parameters
    )

}
