package surge

import app.pricing3.SurgePricingInfo
import kotlinx.coroutines.flow.Flow

/**
 * The surge info of the service the ride preview has selected, for the surge banner to show.
 */
interface SurgeDataStore {
    fun surgeInfoStream(): Flow<SurgePricingInfo?>

    fun updateSurgeInfo(surgePricingInfo: SurgePricingInfo?)
}
