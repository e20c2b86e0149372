package surge

import app.pricing3.SurgePricingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the last surge info in memory; a new collector gets the current value first.
 */
class SurgePricingRepositoryImpl : SurgeDataStore {

    private val surgeInfo = MutableStateFlow<SurgePricingInfo?>(null)

    override fun surgeInfoStream(): Flow<SurgePricingInfo?> = surgeInfo

    override fun updateSurgeInfo(surgePricingInfo: SurgePricingInfo?) {
        surgeInfo.value = surgePricingInfo
    }
}
