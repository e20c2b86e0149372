/*
 * Supplies a FavoriteViewModel kept at activity scope through Koin, so fragments in the same
 * activity reach one instance.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import app.favorite.args.FavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SharedViewModelProvider(
    private val fragment : Fragment,
    private val qualifier : Qualifier?,
    private val parameters : ParametersDefinition?,
) :  () -> FavoriteViewModel {
    override fun invoke(): FavoriteViewModel {
        // The explicit type argument selects FavoriteViewModel; a null qualifier or parameters
        // uses the default definition.
        return fragment.getSharedViewModel<FavoriteViewModel>(
            qualifier,
            parameters
        )
    }
}
