package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import torvavex.TorvaVexSharedViewModel

class TorvaVexSharedViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> ViewModel {
    /**
     * Resolves TorvaVexSharedViewModel from the activity scope, so fragments of one activity
     * share the same instance.
     */
    override fun invoke() = fragment.getSharedViewModel(qualifier, TorvaVexSharedViewModel::class, parameters)
}
