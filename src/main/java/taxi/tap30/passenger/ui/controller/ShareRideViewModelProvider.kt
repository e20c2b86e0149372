/*
 * Fetches ShareRideViewModel via Koin from the given ViewModelStoreOwner, so its lifetime follows
 * that owner rather than the activity.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.di2.ShareRideViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ShareRideViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    /**
     * Repeated calls on the same owner return the stored instance, so the qualifier and parameters
     * affect only the first creation.
     */
    override fun invoke(): ViewModel =
        viewModelStoreOwner.getViewModel(
            qualifier,
            ShareRideViewModel::class,
            parameters
        )
}
