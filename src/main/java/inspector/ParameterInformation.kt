/*
 * Records one parameter's name, value, inline class and several boolean flags.
 */
package inspector

data class ParameterInformation(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val static: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean
)
