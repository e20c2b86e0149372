/*
 * Value wrapping a single enabled flag; equality and copy come from the data class.
 */
package taxi.tap30.passenger.domain.entity

data class UrgentConfig(val enabled: Boolean)
