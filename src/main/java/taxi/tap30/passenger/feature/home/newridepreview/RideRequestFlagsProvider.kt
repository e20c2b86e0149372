/*
 * Supplies the RideRequestFlags view model on each invoke via Koin's getSharedViewModel, scoped to
 * the fragment's activity so its fragments share one instance; qualifier and parameters pass
 * through.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ride.RideRequestFlags

class RideRequestFlagsProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> ViewModel {
    override fun invoke() = fragment.getSharedViewModel(qualifier, RideRequestFlags::class, parameters)
}
