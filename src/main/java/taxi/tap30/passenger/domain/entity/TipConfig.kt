/*
 * Plain value holding a tipping enabled flag and a minimumNps threshold.
 */
package taxi.tap30.passenger.domain.entity

data class TipConfig(val enabled: Boolean, val minimumNps: Int)
