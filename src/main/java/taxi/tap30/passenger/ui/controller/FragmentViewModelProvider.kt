package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.cyrorio.CyroRioViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Deferred factory that yields the CyroRioViewModel shared with the fragment's host activity, so
 * sibling fragments see the same instance.
 */
class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getSharedViewModel(qualifier, CyroRioViewModel::class, parameters)
}
