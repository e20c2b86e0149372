package taxi.tap30.passenger

import androidx.annotation.Keep

/**
 * Marker object with no state, used as a screen-result key.
 */
@Keep
object CancelFindingRequest
