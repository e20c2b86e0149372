/*
 * Fetches the HomeSearchFeedbackViewModel with Koin's getSharedViewModel, scoping it to the
 * fragment's host activity rather than the fragment, so sibling fragments can share it.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import home.search.feedback.HomeSearchFeedbackViewModel

internal class HomeSearchFeedbackViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<ViewModel> {
    /**
     * The override narrows the declared ViewModel return type, so callers get the concrete type
     * directly.
     */
    override fun invoke(): HomeSearchFeedbackViewModel {
        return fragment.getSharedViewModel(qualifier, HomeSearchFeedbackViewModel::class, parameters);
    }
}
