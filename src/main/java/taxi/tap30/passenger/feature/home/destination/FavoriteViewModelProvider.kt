/*
 * Obtains the FavoriteViewModel through Koin's getSharedViewModel, which ties it to the host
 * activity so fragments under that activity can reach one instance.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.favorite.args.FavoriteViewModel

internal class FavoriteViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<ViewModel> {
    /**
     * Narrowing the return type from ViewModel lets holders of this class use FavoriteViewModel
     * without a cast.
     */
    override fun invoke(): FavoriteViewModel {
        return fragment.getSharedViewModel(qualifier, FavoriteViewModel::class, parameters);
    }
}
