package taxi.tap30.passenger.domain.entity

/**
 * Sealed, so its subclasses must be declared in this same package and module.
 */
sealed class Optional<T>
