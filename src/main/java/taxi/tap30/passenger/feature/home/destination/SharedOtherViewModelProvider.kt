/*
 * Supplies a HomeSearchFeedbackViewModel through Koin's getSharedViewModel, which keeps it in the
 * fragment's host activity rather than in the fragment itself.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import home.search.feedback.HomeSearchFeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal  class SharedOtherViewModelProvider(
   private val fragment: Fragment,
   private val qualifier : Qualifier?,
   private val parameters : ParametersDefinition?
)  : () -> HomeSearchFeedbackViewModel {
    override fun invoke(): HomeSearchFeedbackViewModel {
        // Fragments under the same activity get one instance; parameters only apply when it is
        // first created.
        return fragment.getSharedViewModel(
            qualifier,
            parameters
        )
    }
}
