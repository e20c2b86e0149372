/*
 * Obtains the CarLocationViewModel that the fragment shares with its host activity through Koin,
 * so sibling fragments of that activity get the same instance.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import carLocation.CarLocationViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveCarLocationViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CarLocationViewModel {

    override fun invoke(): CarLocationViewModel {
        // The qualifier and parameters are forwarded unchanged.
        return fragment.getSharedViewModel(qualifier, CarLocationViewModel::class, parameters)
    }
}
