package ui.modifier.local

/** Base implementation of [ModifierLocalValue] */
public abstract class ModifierLocalBase<T>(internal val defaultFactory: () -> T)
