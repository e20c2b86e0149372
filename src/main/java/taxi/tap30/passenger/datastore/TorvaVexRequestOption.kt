package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

/**
 * Memberless sealed base; its subclasses must share this package and module.
 */
@Keep
sealed class TorvaVexRequestOption
