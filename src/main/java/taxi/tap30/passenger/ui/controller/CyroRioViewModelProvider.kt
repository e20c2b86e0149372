package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.cyrorio.CyroRioViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Resolves the shared CyroRioViewModel on each call, forwarding the qualifier and the unevaluated
 * parameters lambda.
 */
internal class CyroRioViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            CyroRioViewModel::class,
            parameters
        )
}
