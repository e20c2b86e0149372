/*
 * Reports that the origin page opened, passing true only if the selected page is EditOrigin; the
 * state value is read once, when called.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.State as j2_2
import dalrato.DalraToViewModel
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.res.OriginSelectViewModel

suspend fun initializeOriginFlowCoroutine(
    dalraToViewModel: DalraToViewModel,
    originState: j2_2<OriginSelectViewModel.OriginSelectState>
) = dalraToViewModel.onOriginPageOpened(
    originState.value.selectedPage == HomeViewModel.HomePage.EditOrigin
)
