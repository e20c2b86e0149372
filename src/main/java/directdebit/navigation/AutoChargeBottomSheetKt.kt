/*
 * Registers the auto-charge selection route as a bottom sheet that shows AutoChargeBottomSheet
 * with the registration view model's current state value, and passes the picked threshold to the
 * caller's onSelected.
 */
package directdebit.navigation

import app.compose.extension.state
import app.directdebit.DirectDebitRoute
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import directdebit.registration.DirectDebitRegistrationViewModel
import directdebit2.AutoChargeBottomSheet
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold
import androidx.navigation.NavGraphBuilder

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.autoChargeBottomSheet(
    registrationViewModel: DirectDebitRegistrationViewModel,
    onSelected:(AutoChargeMaxThreshold)-> Unit
) {

    // This route name has to match the one callers navigate to, so the sheet opens only through
    // AutoChargeSelectionRoute.
    bottomSheet(route = DirectDebitRoute.RegistrationRoute.AutoChargeSelectionRoute.navigationName()) {
        AutoChargeBottomSheet(
            registrationViewModel.state().value,
            onSelected
        )
    }
}
