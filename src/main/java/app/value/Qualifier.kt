/*
 * A string-backed qualifier whose text doubles as its printed form.
 */
package app.value

data class Qualifier(override val value: String) : Value.IntValue {
    override fun toString(): String = value
}
