/*
 * Defers fetching an OriginSelectViewModel through Koin's getSharedViewModel, which shares it via
 * the host activity rather than the fragment alone, passing the stored qualifier and parameters on
 * each call.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import app.res.OriginSelectViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OriginSelectViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : (() -> OriginSelectViewModel){
    override fun invoke(): OriginSelectViewModel
        = fragment
        .getSharedViewModel(qualifier = qualifier, clazz = OriginSelectViewModel::class, parameters = parameters)
}
