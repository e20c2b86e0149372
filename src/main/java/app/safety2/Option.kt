/*
 * Models one titled choice whose selected flag can change after creation.
 */
package app.safety2

data class Option(
    val title: String,
    val value: String,
    var selected: Boolean
)
