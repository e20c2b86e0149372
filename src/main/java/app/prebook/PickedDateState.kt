/*
 * Pairs a constraint flag with an integer start time for a picked date.
 */
package app.prebook

data class PickedDateState(val hasConstraint: Boolean, val startTime: Int)
