/*
 * Wraps a single enabled flag in a data class, so equal flags compare equal.
 */
package taxi.tap30.passenger.domain.entity

data class DalraToConfig(val enabled: Boolean)
