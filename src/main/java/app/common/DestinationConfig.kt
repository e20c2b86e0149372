package app.common

/**
 * Sizes the map screens share: the car marker icon size in pixels, and how far (in screen pixels)
 * an animated camera centre sits above the chosen point.
 */
object DestinationConfig {
    const val carsSize: Int = 96
    const val destinationDiffDistance: Int = 100
}
