/*
 * A Function0 that resolves SurgeInfoViewModel through Koin from the owner's ViewModelStore on
 * every call, so the instance lives as long as that store and is reused across calls.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.pricing3.SurgeInfoViewModel

/**
 * Its function type yields ViewModel, so code that uses it through that type must cast to reach
 * SurgeInfoViewModel members.
 */
class SurgeInfoViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) :
    () -> ViewModel {
    /**
     * SurgeInfoViewModel is scoped to the given owner, not shared at activity level.
     */
    override fun invoke() = owner.getViewModel(qualifier, SurgeInfoViewModel::class, parameters)
}
