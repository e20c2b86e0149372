package app.common

import androidx.compose.runtime.Immutable

/** Holds [value] as one that never changes, so composables taking it can skip recomposition. */
@Immutable
data class StableValue<out T>(val value: T)

fun <T> stable(value: T): StableValue<T> = StableValue(value)
