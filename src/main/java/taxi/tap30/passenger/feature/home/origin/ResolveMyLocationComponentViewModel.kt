/*
 * Obtains the MyLocationComponentViewModel that the fragment shares with its host activity through
 * Koin, so other fragments of that activity see the same instance.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import mylocation.MyLocationComponentViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveMyLocationComponentViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MyLocationComponentViewModel {

    override fun invoke(): MyLocationComponentViewModel {
        // The qualifier and parameters are passed through unchanged.
        return fragment.getSharedViewModel(qualifier, MyLocationComponentViewModel::class, parameters)
    }
}
