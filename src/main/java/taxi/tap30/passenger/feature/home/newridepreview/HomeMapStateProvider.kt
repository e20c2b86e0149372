/*
 * Supplies the HomeMapState view model on each invoke through Koin's getSharedViewModel, resolving
 * it from the fragment's activity so fragments of that activity share one instance; qualifier and
 * parameters pass through.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.map.HomeMapState

class HomeMapStateProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> ViewModel {
    override fun invoke() = fragment.getSharedViewModel(qualifier, HomeMapState::class, parameters)
}
