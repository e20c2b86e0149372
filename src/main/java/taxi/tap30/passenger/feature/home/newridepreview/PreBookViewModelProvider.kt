/*
 * Supplies PreBookViewModel on each invoke through Koin's getSharedViewModel, resolving it from
 * the fragment's activity so fragments there share one instance; the optional qualifier and
 * parameters pass straight through.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.prebook.PreBookViewModel

class PreBookViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke() = fragment.getSharedViewModel(qualifier, PreBookViewModel::class, parameters)
}
