package ui.modifier.local

/**
 * Creates a [ModifierLocalValue] with the given default factory.
 */
public fun <T> modifierLocalOf(defaultFactory: () -> T): ModifierLocalValue<T> =
    ModifierLocalValue(defaultFactory)
