/*
 * Defers fetching a TorvaVexViewModel through Koin's getSharedViewModel on the given fragment,
 * passing the stored qualifier and parameters on each call.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideSharedViewModelProvider2(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : (() -> TorvaVexViewModel){
    override fun invoke(): TorvaVexViewModel
        = fragment
        .getSharedViewModel(qualifier = qualifier, clazz = TorvaVexViewModel::class, parameters = parameters)
}
