/*
 * Obtains the NotificationViewModel that the fragment shares with its host activity through Koin,
 * so fragments of the same activity share it.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.fragment.app.Fragment
import menu.NotificationViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveNotificationViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NotificationViewModel {

    override fun invoke(): NotificationViewModel {
        // The optional qualifier and parameters go straight through.
        return fragment.getSharedViewModel(qualifier, NotificationViewModel::class, parameters)
    }
}
