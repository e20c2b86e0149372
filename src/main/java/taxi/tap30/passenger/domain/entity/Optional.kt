package taxi.tap30.passenger.domain.entity

/**
 * Sealed, so its subclasses must be declared in this same package and module.
 */
sealed class Optional<out T>

/**
 * A present value.
 */
data class Data<out T>(val value: T) : Optional<T>()

/**
 * No value.
 */
object None : Optional<Nothing>()
