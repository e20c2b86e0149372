package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.cyrorio.CyroRioViewModel
import uo.getSharedViewModel

/**
 * Resolves the shared CyroRioViewModel on each call, forwarding the qualifier and the unevaluated
 * parameters lambda.
 */
internal class CyroRioViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            CyroRioViewModel::class,
            parameters
        )
}
