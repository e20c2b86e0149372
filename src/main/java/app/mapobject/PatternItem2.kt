/*
 * Dash and gap lengths that together form a polyline's dash pattern.
 */
package app.mapobject

sealed class PatternItem2 {

    data class Dash(val value: Float) : PatternItem2()
    data class Gap(val value: Float) : PatternItem2()
}
