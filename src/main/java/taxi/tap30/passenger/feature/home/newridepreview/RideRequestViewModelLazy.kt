/*
 * A Function0 that resolves RideRequestViewModel through Koin from the given owner's
 * ViewModelStore each time it is called, so repeated calls on the same owner reuse the instance
 * that store already holds.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import torvavex.request.RideRequestViewModel

/**
 * Typed as () -> ViewModel, so callers get a plain ViewModel through that function type; the
 * override itself infers RideRequestViewModel.
 */
class RideRequestViewModelLazy(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> ViewModel {
    /**
     * RideRequestViewModel is scoped to the given owner's store, not shared through the activity.
     */
    override fun invoke() = owner.getViewModel(qualifier, RideRequestViewModel::class, parameters)
}
