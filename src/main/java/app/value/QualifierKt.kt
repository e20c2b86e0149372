/*
 * Builds qualifiers in two ways. The reified forms make a TypeQualifier from a class, and the
 * string forms wrap the text in a Qualifier. The underscore, qualifier and named variants build
 * the same values.
 */
package app.value

import java.util.Locale

inline fun <reified T : Any> _q(): TypeQualifier = TypeQualifier(T::class)

inline fun <reified T : Any> qualifier(): TypeQualifier = TypeQualifier(T::class)

fun qualifier(name: String): Qualifier = Qualifier(name)

inline fun <reified T : Any> named(): TypeQualifier = TypeQualifier(T::class)

fun named(name: String): Qualifier = Qualifier(name)

fun _q(name: String): Qualifier = Qualifier(name)

fun <E : Enum<E>> named(enum: E): Value.IntValue = enum.getQualifier()

fun <E : Enum<E>> qualifier(enum: E): Value.IntValue = enum.getQualifier()

/**
 * Lowercases the enum's string with the device's default locale, so RED gives "red", but the
 * result can differ across locales.
 */
fun <E : Enum<E>> E.getQualifier(): Value.IntValue = Qualifier(toString().lowercase(Locale.getDefault()))
