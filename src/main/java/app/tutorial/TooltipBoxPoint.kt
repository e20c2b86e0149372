/*
 * Holds an immutable float x/y pair with value equality.
 */
package app.tutorial

data class TooltipBoxPoint(val x: Float, val y: Float)
