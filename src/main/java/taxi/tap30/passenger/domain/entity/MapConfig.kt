/*
 * Map settings holding one traffic flag; @Keep keeps the class from being removed when code is
 * shrunk.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class MapConfig(val isTrafficEnabled: Boolean)
