package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One concrete TorvaVexRequestOption, holding title, description and hint text, also Serializable.
 */
@Keep
data class TorvaVexRequestDescription(
    val title: String,
    val description: String,
    val hint: String
) : TorvaVexRequestOption(), Serializable
