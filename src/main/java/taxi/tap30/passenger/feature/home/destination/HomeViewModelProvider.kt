package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import home.search.feedback.HomeSearchFeedbackViewModel

internal class HomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    /**
     * Returns the shared HomeSearchFeedbackViewModel, narrowing the declared ViewModel return type
     * to this concrete class.
     */
    override fun invoke(): HomeSearchFeedbackViewModel {
        return uo.a_2.getSharedViewModel(fragment, qualifier, HomeSearchFeedbackViewModel::class, parameters);
    }
}
