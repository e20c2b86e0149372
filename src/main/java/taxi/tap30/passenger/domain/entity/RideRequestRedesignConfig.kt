/*
 * Holds one enable flag, protected from removal by code shrinking through @Keep.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class RideRequestRedesignConfig(val enable: Boolean) {
    companion object {
        val default = RideRequestRedesignConfig(enable = false)
    }
}
