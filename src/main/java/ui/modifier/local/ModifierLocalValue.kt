/*
 * Concrete ModifierLocalBase type that only this module can construct.
 */
package ui.modifier.local

public class ModifierLocalValue<T> internal constructor(defaultFactory: () -> T) : ModifierLocalBase<T>(defaultFactory = defaultFactory)
