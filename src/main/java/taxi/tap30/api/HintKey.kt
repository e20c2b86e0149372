/*
 * Gives hint keys their own type instead of a bare String, which the compiler inlines where it
 * can.
 */
package taxi.tap30.api

@JvmInline
value class HintKey(val value: String)
