package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.lorrorex.GallaRoShareRideReminderViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Resolves the shared GallaRoShareRideReminderViewModel each time it is invoked, so the parameters
 * lambda runs only when resolution happens.
 */
internal class ShareRideReminderViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            GallaRoShareRideReminderViewModel::class,
            parameters
        )
}
