/*
 * Keeps view state in step with the shared surge info in SurgeDataStore. onCreate starts reading
 * the store's stream, and onCleared empties the store again.
 */
package app.pricing3

import surge.SurgeDataStore
import kotlinx.coroutines.launch
import viewmodel.base.StatefulViewModel

class SurgeInfoViewModel(private val surgeDataStore: SurgeDataStore)
        : StatefulViewModel<SurgeInfoViewModel.SurgeInfoState>(
    initialState = SurgeInfoState(),
) {

    data class SurgeInfoState(
        val surgePricingInfo: SurgePricingInfo? = null
    )

    override fun onCleared() {
        super.onCleared()
        /**
         * Passing null clears the shared surge info, so the store no longer holds it after this
         * model goes away.
         */
        surgeDataStore.updateSurgeInfo(null)
    }

    override fun onCreate() {
        super.onCreate()

        launch {
            surgeDataStore.surgeInfoStream().collect {
                // Each emitted value, null included, replaces surgePricingInfo as a whole.
                applyState { copy(surgePricingInfo = it) }
            }
        }
    }
}
