package app.util

/**
 * Interpolation between two values.
 */
object MathUtils {
    /**
     * The value at [fraction] of the way from [start] to [stop]; 0 gives start and 1 gives stop.
     */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}
